/*
 * Supplies the child rows of one group in an expandable product list, loading them lazily from the
 * app database the first time getChilds finds PDTDetail empty. DataClassify picks the source: a
 * DAO lookup by Category or CategoryName, a raw query on inventory, a warehouse query joined with
 * inventory and suggestion rows, or a plain product list by Category. The loaded rows stay in
 * PDTDetail and are reused while the list is non-empty, so setChilds or setPDTDetail can preload
 * or replace them. getCheck reads the same list to report a product group as checked when any
 * loaded child is checked.
 */
package com.telvolia.ylsfa.model.entity;

import android.database.Cursor;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ChildrenProvider;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.GroupItem;
import com.telvolia.ylsfa.db.AppDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpandeablePDT extends GroupItem<ExpandeablePDTDetail> implements ChildrenProvider<ExpandeablePDTDetail>, Serializable {
    private int Category = 0;
    private String CategoryName = "";
    private int PriceID = 0;
    /**
     * Values that getChilds does not handle, including the default 0, leave the child list as it
     * is.
     */
    private int DataClassify = 0;//1:库存，2:类别，3:仓库库存，6:产品，7:类别，8:类别名称
    /***
     * 是否选中
     */
    private boolean isCheck = false;
    /**
     * Cache shared by getChilds, the loaders and getCheck; it is public, so outside code may fill
     * it directly, and getChilds calls size() on it first, so it must not be null.
     */
    public ArrayList<ExpandeablePDTDetail> PDTDetail = new ArrayList<>();

    public int getCategory() {
        return Category;
    }

    public void setCategory(int mCategory) {
        this.Category = mCategory;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.CategoryName = mCategoryName;
    }

    public int getPriceID() {
        return PriceID;
    }

    public void setPriceID(int mPriceID) {
        this.PriceID = mPriceID;
    }

    public int getDataClassify() {
        return DataClassify;
    }

    public void setDataClassify(int dataClassify) {
        this.DataClassify = dataClassify;
    }

    /***
     * 获取选中状态
     */
    public boolean isCheck() {
        return isCheck;
    }

    /***
     * 设置选中状态
     *
     * @param checkItem
     */
    public void setCheck(boolean checkItem) {
        isCheck = checkItem;
    }

    public ArrayList<ExpandeablePDTDetail> getPDTDetail() {
        return PDTDetail;
    }

    /**
     * For a product group (DataClassify 6), children [false, true] give true even if isCheck is
     * false; otherwise, or when no child is checked, the group's own flag is returned. Children
     * not yet loaded are not fetched here.
     */
    public boolean getCheck() {
        if (DataClassify == 6) {
            for (ExpandeablePDTDetail ed : PDTDetail) {
                if (ed.getisCheck())
                    return true;
            }
        }
        return isCheck;
    }

    public void setPDTDetail(ArrayList<ExpandeablePDTDetail> mPDTDetail) {
        this.PDTDetail = mPDTDetail;
    }

    @Override
    public List<ExpandeablePDTDetail> getChilds() {

        // Only a non-empty list counts as cached; an empty load result is not remembered, so the
        // next call queries again.
        if (PDTDetail.size() > 0) {
            return PDTDetail;
        }

        // Cases 3 and 6 fill PDTDetail inside their helpers instead of by assignment; case 6
        // appends to the current empty list.
        switch (DataClassify) {
            case 1:
                PDTDetail = getInventoryPDTDetail();
                break;
            case 2:
                // Cases 2 and 7 key the DAO lookup on the Category id, while case 8 looks up by
                // CategoryName.
                PDTDetail = (ArrayList<ExpandeablePDTDetail>) AppDatabase.getInstance().expandeablePDTDetailDao().find(Category);
                break;
            case 7:
                PDTDetail = (ArrayList<ExpandeablePDTDetail>) AppDatabase.getInstance().expandeablePDTDetailDao().findIE(Category);
                break;
            case 3:
                getInventorywithwareHouse();
                break;
            case 6:
                getSimpleProduct();
                break;
            case 8:
                PDTDetail = (ArrayList<ExpandeablePDTDetail>) AppDatabase.getInstance().expandeablePDTDetailDao().find(CategoryName);
                break;
        }

        return PDTDetail;
    }

    private void getSimpleProduct() {
        // Category is an int, so joining it into the SQL gives a plain number; rows come sorted by
        // ShortName and only ID, name and bar code are set.
        Cursor cursor = AppDatabase.getInstance().query("select ID,ShortName,BarCode from Product where Category=" + Category + " order by ShortName");
        try {
            cursor.moveToFirst();
            // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
            // and the list stays empty.
            while (!cursor.isAfterLast()) {
                ExpandeablePDTDetail item = new ExpandeablePDTDetail();
                item.setPDTID(cursor.getInt(0));
                item.setPDTName(cursor.getString(1));
                item.setBarCode(cursor.getString(2));
                PDTDetail.add(item);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
    }

    private ArrayList<ExpandeablePDTDetail> getInventoryPDTDetail() {
        // Same emptiness guard as getChilds, so a non-empty list is returned without a query.
        if (null == PDTDetail || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // CategoryName is bound as a parameter; the column indexes read below must follow this
            // select order.
            Cursor cursor = AppDatabase.getInstance().query("select ProductName,NormalQuantity,Price,PackingName_T,PackingName_P,ConvertFactor,Product,OwnerType,BarCode,ExpiringQuantity,CategoryName from inventory where CategoryName=? order by ProductName", new Object[]{CategoryName});
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ExpandeablePDTDetail item = new ExpandeablePDTDetail();
                    item.setPDTName(cursor.getString(0));//0.ProductName
                    item.setInQuantity(cursor.getInt(1));//1.NormalQuantity
                    item.setSalesPrice(cursor.getDouble(2));//2.Price
                    item.setTrafficPackagingName(cursor.getString(3));//3.PackingName_T
                    item.setPackagingName(cursor.getString(4));//4.PackingName_P
                    item.setConvertFactor(cursor.getInt(5));//5.ConvertFactor
                    item.setPDTID(cursor.getInt(6));//6.Product
                    item.setOwnerType(cursor.getInt(7));//7.OwnerType
                    item.setBarCode(cursor.getString(8));//8.BarCode
                    item.setExpiringQuantity(cursor.getInt(9));//9.ExpiringQuantity

                    item.setCategoryName(cursor.getString(10));//10.CategoryName
                    PDTDetail.add(item);
                    cursor.moveToNext();
                }

                // The rows are written through the DAO only after the whole cursor is read; an
                // exception inside the loop skips this write but the partial list is still
                // returned.
                AppDatabase.getInstance().expandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return PDTDetail;
    }

    private ArrayList<ExpandeablePDTDetail> getInventorywithwareHouse() {
        if (null == PDTDetail || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // Left joins keep every warehouse product; a missing inventory or suggestion row gives
            // 0 through ifnull. A product with several RetailerSuggests rows yields one item per
            // row.
            Cursor cursor = AppDatabase.getInstance().query("select WareHouseInventory.ProductName,WareHouseInventory.NormalQuantity,ifnull(inventory.NormalQuantity,0) vinventory,WareHouseInventory.Price,WareHouseInventory.PackingName_T," +
                    "WareHouseInventory.PackingName_P,WareHouseInventory.ConvertFactor,WareHouseInventory.Product,WareHouseInventory.BarCode,WareHouseInventory.OwnerType,ifnull(RetailerSuggests.AdviceNumber,0) AdviceNumber,WareHouseInventory.ExpiringQuantity,WareHouseInventory.CategoryName,ifnull(inventory.ExpiringQuantity,0) veinventory" +
                    " FROM WareHouseInventory LEFT JOIN inventory ON WareHouseInventory.Product=inventory.Product" +
                    " LEFT JOIN RetailerSuggests on RetailerSuggests.ProductID=WareHouseInventory.Product where WareHouseInventory.CategoryName=? order by WareHouseInventory.ProductName", new Object[]{CategoryName});
            try {
                cursor.moveToFirst();
                // Column order here differs from the inventory query (BarCode at 8, OwnerType at
                // 9), so indexes cannot be copied between the two loaders.
                while (!cursor.isAfterLast()) {
                    ExpandeablePDTDetail item = new ExpandeablePDTDetail();
                    item.setPDTName(cursor.getString(0));//0.ProductName
                    item.setInQuantity(cursor.getInt(1));//1.NormalQuantity
                    item.setVInquantity(cursor.getInt(2));
                    item.setSalesPrice(cursor.getDouble(3));//3.Price
                    item.setTrafficPackagingName(cursor.getString(4));//4.PackingName_T
                    item.setPackagingName(cursor.getString(5));//5.PackingName_P
                    item.setConvertFactor(cursor.getInt(6));//6.ConvertFactor
                    item.setPDTID(cursor.getInt(7));//7.Product
                    item.setBarCode(cursor.getString(8));//8.BarCode
                    item.setOwnerType(cursor.getInt(9));//9.OwnerType
                    item.setAdviceNumber(cursor.getInt(10));
                    // Reads back InQuantity and AdviceNumber, so both setters must run first; the
                    // quantity is the smaller of the two, e.g. advice 12 with stock 8 gives 8,
                    // advice 3 gives 3, and no suggestion row gives 0.
                    item.setQuantity(item.getAdviceNumber() > item.getInQuantity() ? item.getInQuantity() : item.getAdviceNumber());
                    item.setExpiringQuantity(cursor.getInt(11));
                    item.setCategoryName(cursor.getString(12));
                    item.setVEInquantity(cursor.getInt(13));
                    PDTDetail.add(item);
                    cursor.moveToNext();
                }

                // Persisted only after the full read, as in getInventoryPDTDetail.
                AppDatabase.getInstance().expandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return PDTDetail;
    }

    @Override
    public void setChilds(List list) {
        // The raw list must be an ArrayList or the cast throws ClassCastException; it becomes the
        // cache that getChilds returns while non-empty.
        PDTDetail = (ArrayList<ExpandeablePDTDetail>) list;
    }
}
