/*
 * Runs one prepared Room query and turns every row of the resulting cursor into an
 * ExpandeablePDTDetail, returning them as a list. The query runs on the database held in the
 * owning ExpandeablePDTDetailDao_Impl's __db field. The bound RoomSQLiteQuery stays with this
 * callable and goes back to Room's pool only when the object is finalized, so call() can run more
 * than once against the same statement. Column positions are looked up by name once per call. Each
 * row is then copied field by field, with one integer turned into a boolean and four text columns
 * decoded from JSON by JsonListConverter.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ExpandeablePDTDetailQueryCallable implements Callable<List<ExpandeablePDTDetail>> {
    /**
     * Query executed on every call(). This callable holds it until finalize releases it, so it
     * must stay unreleased for as long as the callable may still be called.
     */
    final RoomSQLiteQuery statement;
    /**
     * Owning DAO, used here only for its __db database handle when running the query.
     */
    final ExpandeablePDTDetailDao_Impl dao;

    ExpandeablePDTDetailQueryCallable(ExpandeablePDTDetailDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public List<ExpandeablePDTDetail> call() throws Exception {
        Cursor _cursor = this.dao.__db.query(this.statement);
        try {
            // Each index is resolved once before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when the result lacks that column name, so the SELECT must
            // return all 54 names looked up here.
            int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
            int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
            int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
            int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
            int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
            int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
            int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
            int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
            int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
            int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
            int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
            int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
            int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
            int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
            int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
            int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
            int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
            int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
            int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
            int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
            int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
            int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
            int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
            int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
            int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
            int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
            int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
            int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
            int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
            int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
            int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
            int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
            int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
            int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
            int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
            int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
            int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
            int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
            int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
            int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
            int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
            int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
            int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
            int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
            int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
            int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
            int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
            int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
            int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
            int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
            int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
            int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
            // Presizing to getCount() avoids growing the list while filling it; a 120-row result
            // creates a list with capacity 120 that ends holding exactly 120 items.
            List<ExpandeablePDTDetail> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext() reaches row one on the first
            // pass and an empty cursor skips the loop entirely.
            while (_cursor.moveToNext()) {
                ExpandeablePDTDetail _item = new ExpandeablePDTDetail();
                // Every setter takes the value from its precomputed index, so the order of these
                // calls does not depend on the column order in the SELECT.
                _item.setPDTID(_cursor.getInt(_cursorIndexOfPDTID));
                _item.setPDTName(_cursor.getString(_cursorIndexOfPDTName));
                _item.setDetailID(_cursor.getInt(_cursorIndexOfDetailID));
                _item.setGiftDetailID(_cursor.getInt(_cursorIndexOfGiftDetailID));
                _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
                _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
                _item.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
                _item.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
                _item.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
                _item.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
                _item.setCode(_cursor.getString(_cursorIndexOfCode));
                _item.setSalesPrice(_cursor.getDouble(_cursorIndexOfSalesPrice));
                _item.setSalesPrice7(_cursor.getDouble(_cursorIndexOfSalesPrice7));
                _item.setSalesPrice1(_cursor.getDouble(_cursorIndexOfSalesPrice1));
                _item.setCostPrice(_cursor.getDouble(_cursorIndexOfCostPrice));
                _item.setMinPrice(_cursor.getDouble(_cursorIndexOfMinPrice));
                _item.setMaxPrice(_cursor.getDouble(_cursorIndexOfMaxPrice));
                _item.setMinPrice7(_cursor.getDouble(_cursorIndexOfMinPrice7));
                _item.setMaxPrice7(_cursor.getDouble(_cursorIndexOfMaxPrice7));
                _item.setMinPrice1(_cursor.getDouble(_cursorIndexOfMinPrice1));
                _item.setMaxPrice1(_cursor.getDouble(_cursorIndexOfMaxPrice1));
                _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                _item.setInQuantity(_cursor.getInt(_cursorIndexOfInQuantity));
                _item.setExpiringQuantity(_cursor.getInt(_cursorIndexOfExpiringQuantity));
                _item.setVInquantity(_cursor.getInt(_cursorIndexOfVInquantity));
                _item.setVEInquantity(_cursor.getInt(_cursorIndexOfVEInquantity));
                _item.setSPQuantity(_cursor.getInt(_cursorIndexOfSPQuantity));
                _item.setSP2Quantity(_cursor.getInt(_cursorIndexOfSP2Quantity));
                _item.setSP2GiftQuantity(_cursor.getInt(_cursorIndexOfSP2GiftQuantity));
                _item.setQUantityT(_cursor.getInt(_cursorIndexOfQUantityT));
                _item.setSalesPromotion(_cursor.getInt(_cursorIndexOfSalesPromotion));
                _item.setQUantityP(_cursor.getInt(_cursorIndexOfQUantityP));
                _item.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
                _item.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
                _item.setLackQuantity(_cursor.getInt(_cursorIndexOfLackQuantity));
                _item.setSalesMode(_cursor.getInt(_cursorIndexOfSalesMode));
                _item.setGiftQuantity(_cursor.getInt(_cursorIndexOfGiftQuantity));
                // isEmptyBack is stored as an integer: 0 maps to false and any other value, for
                // example 1 or 2, maps to true.
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfEmptyBack) == 0) {
                    _tmp = false;
                }
                _item.setEmptyBack(_tmp);
                _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
                _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
                _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
                _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
                // codeLibs holds JSON text, which JsonListConverter turns into the list set on the
                // item.
                _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
                _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
                _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
                _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
                _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
                _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
                _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
                _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
                _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
                // Each of the three level price columns is decoded separately by the same
                // converter method, so a malformed value in any one of them affects only that
                // field's conversion.
                _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
                _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
                _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor whether mapping finished or threw. The statement
            // is not released here because finalize owns that step.
            _cursor.close();
        }
    }
}
