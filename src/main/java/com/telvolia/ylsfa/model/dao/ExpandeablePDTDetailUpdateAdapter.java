/*
 * Rewrites an existing ExpandeablePDTDetail row from an entity through Room's update adapter,
 * which binds each entity into one shared statement and reports how many rows changed. bind fills
 * the same 54 column values as the insert adapter, in the same order and with the same
 * conversions: null strings become SQL NULL, the boolean becomes 0 or 1, and the lists become JSON
 * text. It then binds a 55th value, the key the WHERE clause uses to find the row.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;

class ExpandeablePDTDetailUpdateAdapter extends EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> {
    private final ExpandeablePDTDetailDao_Impl dao;

    ExpandeablePDTDetailUpdateAdapter(ExpandeablePDTDetailDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes,
        // instead of replacing rows. There are 55 placeholders: 54 for SET and one for the WHERE
        // key. Because every column is set, the whole row is overwritten, not just changed fields.
        return "UPDATE OR ABORT `ExpandeablePDTDetail` SET `PDTID` = ?,`PDTName` = ?,`DetailID` = ?,`giftDetailID` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`ConvertFactor` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Code` = ?,`SalesPrice` = ?,`SalesPrice7` = ?,`SalesPrice1` = ?,`CostPrice` = ?,`MinPrice` = ?,`MaxPrice` = ?,`MinPrice7` = ?,`MaxPrice7` = ?,`MinPrice1` = ?,`MaxPrice1` = ?,`Quantity` = ?,`InQuantity` = ?,`ExpiringQuantity` = ?,`VInquantity` = ?,`VEInquantity` = ?,`SPQuantity` = ?,`SP2Quantity` = ?,`SP2GiftQuantity` = ?,`QUantityT` = ?,`SalesPromotion` = ?,`QUantityP` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`lackQuantity` = ?,`SalesMode` = ?,`GiftQuantity` = ?,`isEmptyBack` = ?,`VerfiyQuantity` = ?,`AdviceNumber` = ?,`oldQuantity` = ?,`oldGiftQuantity` = ?,`codeLibs` = ?,`PriceID7` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`OwnerType` = ?,`FitMode` = ?,`FitMode7` = ?,`FitMode1` = ?,`ImageGUID` = ?,`LevelPricelist` = ?,`LevelPricelist7` = ?,`LevelPricelist1` = ? WHERE `PDTID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        // Indexes 1 to 54 follow the SET list in order, so a new column must be added to both the
        // SET list and this sequence at the same position.
        stmt.bindLong(1, value.getPDTID());
        // A null string is bound as SQL NULL, so the update clears that column rather than keeping
        // its old text.
        if (value.getPDTName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPDTName());
        }
        stmt.bindLong(3, value.getDetailID());
        stmt.bindLong(4, value.getGiftDetailID());
        stmt.bindLong(5, value.getCategory());
        if (value.getCategoryName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getCategorySortCode());
        }
        stmt.bindLong(8, value.getConvertFactor());
        if (value.getBarCode() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getBoxBarCode());
        }
        if (value.getCode() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getCode());
        }
        // Prices are plain doubles and are always bound, so they overwrite the stored values.
        stmt.bindDouble(12, value.getSalesPrice());
        stmt.bindDouble(13, value.getSalesPrice7());
        stmt.bindDouble(14, value.getSalesPrice1());
        stmt.bindDouble(15, value.getCostPrice());
        stmt.bindDouble(16, value.getMinPrice());
        stmt.bindDouble(17, value.getMaxPrice());
        stmt.bindDouble(18, value.getMinPrice7());
        stmt.bindDouble(19, value.getMaxPrice7());
        stmt.bindDouble(20, value.getMinPrice1());
        stmt.bindDouble(21, value.getMaxPrice1());
        stmt.bindLong(22, value.getQuantity());
        stmt.bindLong(23, value.getInQuantity());
        stmt.bindLong(24, value.getExpiringQuantity());
        stmt.bindLong(25, value.getVInquantity());
        stmt.bindLong(26, value.getVEInquantity());
        stmt.bindLong(27, value.getSPQuantity());
        stmt.bindLong(28, value.getSP2Quantity());
        stmt.bindLong(29, value.getSP2GiftQuantity());
        stmt.bindLong(30, value.getQUantityT());
        stmt.bindLong(31, value.getSalesPromotion());
        stmt.bindLong(32, value.getQUantityP());
        if (value.getTrafficPackagingName() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, value.getPackagingName());
        }
        stmt.bindLong(35, value.getLackQuantity());
        stmt.bindLong(36, value.getSalesMode());
        stmt.bindLong(37, value.getGiftQuantity());
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type.
        _tmp = value.isEmptyBack() ? 1 : 0;
        stmt.bindLong(38, _tmp);
        stmt.bindLong(39, value.getVerfiyQuantity());
        stmt.bindLong(40, value.getAdviceNumber());
        stmt.bindLong(41, value.getOldQuantity());
        stmt.bindLong(42, value.getOldGiftQuantity());
        String _tmp_1;
        // The code list is stored as JSON text. If the converter returns null, the column is set
        // to NULL.
        _tmp_1 = JsonListConverter.traceCodesToJson(value.getCodeLibs());
        if (_tmp_1 == null) {
            stmt.bindNull(43);
        } else {
            stmt.bindString(43, _tmp_1);
        }
        stmt.bindLong(44, value.getPriceID7());
        if (value.getElectricFlag() == null) {
            stmt.bindNull(45);
        } else {
            stmt.bindString(45, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.getTraceFlag());
        }
        stmt.bindLong(47, value.getOwnerType());
        stmt.bindLong(48, value.getFitMode());
        stmt.bindLong(49, value.getFitMode7());
        stmt.bindLong(50, value.getFitMode1());
        if (value.getImageGUID() == null) {
            stmt.bindNull(51);
        } else {
            stmt.bindString(51, value.getImageGUID());
        }
        String _tmp_2;
        // The three price lists go to placeholders 52, 53 and 54, in the order they appear in SET.
        _tmp_2 = JsonListConverter.levelPricesToJson(value.getLevelPricelist());
        if (_tmp_2 == null) {
            stmt.bindNull(52);
        } else {
            stmt.bindString(52, _tmp_2);
        }
        String _tmp_3;
        _tmp_3 = JsonListConverter.levelPricesToJson(value.getLevelPricelist7());
        if (_tmp_3 == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindString(53, _tmp_3);
        }
        String _tmp_4;
        _tmp_4 = JsonListConverter.levelPricesToJson(value.getLevelPricelist1());
        if (_tmp_4 == null) {
            stmt.bindNull(54);
        } else {
            stmt.bindString(54, _tmp_4);
        }
        // The WHERE key is the entity's own PDTID, the same value bound at index 1. For PDTID 42
        // the statement becomes SET PDTID = 42 ... WHERE PDTID = 42, so the key does not change.
        // If no row has that key, zero rows are updated and no error is raised.
        stmt.bindLong(55, value.getPDTID());
    }
}
