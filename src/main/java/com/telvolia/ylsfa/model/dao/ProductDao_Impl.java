/*
 * Stores, changes and reads Product rows in a Room database through the ProductDao interface.
 * Writes go through five statement holders built once in the constructor: an insert-or-replace
 * adapter, delete and update adapters keyed on ID, and two shared DELETE statements. Every write
 * method runs its work inside a database transaction that commits only if no exception escapes
 * before setTransactionSuccessful. Reads either acquire a pooled RoomSQLiteQuery and copy each
 * cursor row into a new Product field by field, or, in findAll and find(int), hand that copying to
 * RxRoom so it runs again whenever the Product table changes. The Atts and FreshScopes columns
 * hold text that JsonListConverter produces on write and parses on read.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is bound to the RoomDatabase given to its constructor, and the only state it keeps
 * is the set of statement holders, which reuse their compiled SQL from one call to the next
 * instead of compiling it again for each write.
 */
public class ProductDao_Impl implements ProductDao {
    /**
     * Every statement and query in this class runs against this database, and every write method
     * opens and closes its transactions here. It is package-visible rather than private, and the
     * anonymous Callable classes in findAll and find(int) read it each time RxRoom runs them
     * again.
     */
    final RoomDatabase __db;

    /**
     * Supplies the INSERT OR REPLACE text and binds one Product per execution. Both insert
     * overloads share this single holder.
     */
    private final EntityInsertionAdapter __insertionAdapterOfProduct;

    /**
     * Deletes by ID only. Every other field of a Product passed to delete is ignored, so a Product
     * with just its ID set is enough.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

    /**
     * Rewrites all 33 columns of the row whose ID matches. Its bind method below explains why ID
     * is bound twice.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct;

    /**
     * Holds the DELETE with no WHERE clause used by deleteAll. It is acquired and released around
     * each call, so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Holds the single-placeholder DELETE used by delete(int). The caller binds the ID on each
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * No SQL runs here. Each holder only supplies its query text and its binding rules, and all
     * five keep a reference to __db so they can compile against it later.
     */
    public ProductDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // Lists 33 columns. The position of each name is the placeholder index that bind
                // must use, so adding, removing or reordering a column here means renumbering
                // every bind call below. OR REPLACE means a row that collides with an existing
                // key, such as a Product whose ID is already stored, is removed and written anew
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `Product`(`ID`,`FullName`,`ShortName`,`PinYinName`,`Code`,`BarCode`,`BoxBarCode`,`Brand`,`BrandName`,`ClassifyName`,`Category`,`CategoryName`,`Grade`,`GradeName`,`TrafficPackagingName`,`PackagingName`,`ConvertFactor`,`TDPCode`,`BuyPrice`,`SalesPrice`,`FactoryName`,`FactoryCode`,`Spec`,`Remark`,`ImageGUID`,`Atts`,`Expiry`,`FreshScopes`,`OwnerType`,`ElectricFlag`,`TraceFlag`,`SignIn`,`CategorySortCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // Position 1 is ID, bound as a long. Primitive getters like this one can't return
                // null, so they skip the null check that the String fields need.
                stmt.bindLong(1, value.getID());
                // Each String field binds SQL NULL when its getter returns null, because
                // bindString does not accept a null value. The same check-then-bind pattern
                // repeats for every nullable column up to position 33.
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShortName());
                }
                if (value.getPinYinName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPinYinName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCode());
                }
                if (value.getBarCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarCode());
                }
                if (value.getBoxBarCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBoxBarCode());
                }
                // Brand at 8, Category at 11 and Grade at 13 are numeric columns bound straight
                // from their getters. They sit between their matching name strings, in the same
                // order as the INSERT column list.
                stmt.bindLong(8, value.getBrand());
                if (value.getBrandName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandName());
                }
                if (value.getClassifyName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getClassifyName());
                }
                stmt.bindLong(11, value.getCategory());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryName());
                }
                stmt.bindLong(13, value.getGrade());
                if (value.getGradeName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGradeName());
                }
                if (value.getTrafficPackagingName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTrafficPackagingName());
                }
                if (value.getPackagingName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPackagingName());
                }
                // ConvertFactor fills position 17 and TDPCode position 18. Swapping the two bind
                // calls would write each value into the other's column without any error.
                stmt.bindLong(17, value.getConvertFactor());
                if (value.getTDPCode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTDPCode());
                }
                // Both prices are bound with bindDouble at positions 19 and 20. Every read path
                // below fetches them back with getFloat.
                stmt.bindDouble(19, value.getBuyPrice());
                stmt.bindDouble(20, value.getSalesPrice());
                if (value.getFactoryName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getFactoryName());
                }
                if (value.getFactoryCode() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFactoryCode());
                }
                if (value.getSpec() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSpec());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getRemark());
                }
                if (value.getImageGUID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getImageGUID());
                }
                // Atts is stored as text. JsonListConverter turns the attachment list into a JSON
                // string, and a null string from the converter becomes SQL NULL. The read paths
                // reverse this with attachmentsFromJson, so both directions must agree on the
                // format.
                final String _tmpAtts = JsonListConverter.attachmentsToJson(value.getAtts());
                if (_tmpAtts == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmpAtts);
                }
                // Expiry is bound as a long at 27, between the two JSON columns, matching its
                // place in the INSERT column list.
                stmt.bindLong(27, value.getExpiry());
                // FreshScopes goes through the same convert-then-null-check path as Atts, using
                // freshScopesToJson. Its reader is freshScopesFromJson.
                final String _tmpFreshScopes = JsonListConverter.freshScopesToJson(value.getFreshScopes());
                if (_tmpFreshScopes == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmpFreshScopes);
                }
                // OwnerType at 29 and SignIn at 32 are numeric. The two flag strings between them
                // are nullable and take the bindNull branch when missing.
                stmt.bindLong(29, value.getOwnerType());
                if (value.getElectricFlag() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getElectricFlag());
                }
                if (value.getTraceFlag() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTraceFlag());
                }
                stmt.bindLong(32, value.getSignIn());
                // CategorySortCode takes position 33, the last placeholder of the INSERT. Binding
                // any index above 33 would fail, because the statement has no such parameter.
                if (value.getCategorySortCode() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getCategorySortCode());
                }
            }
        };
        this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // The key column named in this WHERE is the same one that bind fills from getID,
                // so the two must change together.
                return "DELETE FROM `Product` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // Only placeholder 1 exists, so only the ID is read from the Product.
                stmt.bindLong(1, value.getID());
            }
        };
        this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint violation and throws. That
                // exception reaches the caller before setTransactionSuccessful, so the whole batch
                // passed to update rolls back. Placeholders 1 to 33 follow the INSERT's column
                // order, and the 34th is the WHERE ID.
                return "UPDATE OR ABORT `Product` SET `ID` = ?,`FullName` = ?,`ShortName` = ?,`PinYinName` = ?,`Code` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Brand` = ?,`BrandName` = ?,`ClassifyName` = ?,`Category` = ?,`CategoryName` = ?,`Grade` = ?,`GradeName` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`ConvertFactor` = ?,`TDPCode` = ?,`BuyPrice` = ?,`SalesPrice` = ?,`FactoryName` = ?,`FactoryCode` = ?,`Spec` = ?,`Remark` = ?,`ImageGUID` = ?,`Atts` = ?,`Expiry` = ?,`FreshScopes` = ?,`OwnerType` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`SignIn` = ?,`CategorySortCode` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // The SET list starts with ID and is bound from the same getter as the WHERE at
                // position 34, so an update can never move a row to a new ID. If a Product's ID is
                // changed and then update is called, it targets the row with the new ID and
                // reports 0 rows when none exists.
                stmt.bindLong(1, value.getID());
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShortName());
                }
                if (value.getPinYinName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPinYinName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCode());
                }
                if (value.getBarCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarCode());
                }
                if (value.getBoxBarCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBoxBarCode());
                }
                stmt.bindLong(8, value.getBrand());
                if (value.getBrandName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandName());
                }
                if (value.getClassifyName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getClassifyName());
                }
                stmt.bindLong(11, value.getCategory());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryName());
                }
                stmt.bindLong(13, value.getGrade());
                if (value.getGradeName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGradeName());
                }
                if (value.getTrafficPackagingName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTrafficPackagingName());
                }
                if (value.getPackagingName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPackagingName());
                }
                stmt.bindLong(17, value.getConvertFactor());
                if (value.getTDPCode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTDPCode());
                }
                stmt.bindDouble(19, value.getBuyPrice());
                stmt.bindDouble(20, value.getSalesPrice());
                if (value.getFactoryName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getFactoryName());
                }
                if (value.getFactoryCode() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFactoryCode());
                }
                if (value.getSpec() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSpec());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getRemark());
                }
                if (value.getImageGUID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getImageGUID());
                }
                // The update uses the same converters as the insert, so rows it rewrites stay
                // readable by the FromJson calls in the query methods.
                final String _tmpAtts = JsonListConverter.attachmentsToJson(value.getAtts());
                if (_tmpAtts == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmpAtts);
                }
                stmt.bindLong(27, value.getExpiry());
                final String _tmpFreshScopes = JsonListConverter.freshScopesToJson(value.getFreshScopes());
                if (_tmpFreshScopes == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmpFreshScopes);
                }
                stmt.bindLong(29, value.getOwnerType());
                if (value.getElectricFlag() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getElectricFlag());
                }
                if (value.getTraceFlag() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTraceFlag());
                }
                stmt.bindLong(32, value.getSignIn());
                if (value.getCategorySortCode() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getCategorySortCode());
                }
                // The key for the WHERE clause is bound last, after all 33 SET values, because it
                // is the 34th placeholder in the query text.
                stmt.bindLong(34, value.getID());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every Product row is removed in one statement.
                final String _query = "DELETE FROM Product";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The one placeholder is filled by delete(int) on each call. The statement object
                // is reused, so each call must bind before it executes.
                final String _query = "DELETE FROM Product WHERE ID=?";
                return _query;
            }
        };
    }

    @Override
    public long[] insert(List<Product> list) {
        // All products in the list are inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back those already written,
        // so the table gets either all of them or none.
        __db.beginTransaction();
        try {
            // Returns one row id per product, in list order: three products give an array of
            // length 3. An empty list gives an empty array and writes nothing.
            long[] _result = __insertionAdapterOfProduct.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs in finally, so the transaction is closed on both the success
            // path and the exception path. It commits only when setTransactionSuccessful was
            // reached.
            __db.endTransaction();
        }
    }

    @Override
    public long[] insert(Product... products) {
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfProduct.insertAndReturnIdsArray(products);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(Product... products) {
        // _total starts at 0 and receives a single handleMultiple result: the sum of the rows
        // removed by each Product's DELETE.
        int _total = 0;
        __db.beginTransaction();
        try {
            // Deleting products with IDs 4 and 9 when only 4 is stored returns 1. A Product whose
            // ID is absent adds 0 instead of failing, so the return value tells how many of the
            // given products actually existed.
            _total += __deletionAdapterOfProduct.handleMultiple(products);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Product... products) {
        // Counts the rows changed, summed over all products. A Product with no stored row adds 0.
        int _total = 0;
        __db.beginTransaction();
        try {
            // Every product is updated inside the one transaction. A throw from any of them rolls
            // back the updates that came before it.
            _total += __updateAdapterOfProduct.handleMultiple(products);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(List<Product> list) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // For a list of five products where two IDs are not stored, the result is 3.
            _total += __updateAdapterOfProduct.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is taken before the transaction begins and handed back in finally
        // after endTransaction. That way it is returned even when executeUpdateDelete throws, and
        // later callers can reuse the compiled DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed. An already empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release happens after endTransaction, so the statement is not returned to the holder
            // while its transaction is still open.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int delete(int id) {
        // Follows the same acquire, transaction, release order as deleteAll, but binds one
        // argument first.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // id is widened from int to long for bindLong. An ID with no stored row deletes
            // nothing and returns 0.
            _stmt.bindLong(_argIndex, id);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing the statement lets the holder hand out the same compiled statement on the
            // next call, which rebinds the ID.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<List<Product>> findAll() {
        // Sorted by CategoryName, then ShortName, both ascending. SQLite puts NULLs first in
        // ascending order, so products without a CategoryName come first in the list.
        final String _sql = "SELECT * FROM Product ORDER BY CategoryName,ShortName";
        // The query has no arguments, so it is acquired with an argument count of 0. It is kept
        // for the whole life of the Flowable rather than released after one run, because RxRoom
        // calls the Callable again on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom watches the Product table named in this array and runs call again whenever a
        // write to it commits, emitting a fresh list each time. That includes writes made through
        // this class's own insert, update and delete methods.
        return RxRoom.createFlowable(__db, new String[]{"Product"}, new Callable<List<Product>>() {
            @Override
            public List<Product> call() throws Exception {
                // Each run opens a new cursor over the same _statement. The cursor lives for one
                // run, while the statement lives as long as the Callable.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by name on each run instead of being assumed
                    // from position, so SELECT * works however the table orders its columns.
                    // getColumnIndexOrThrow throws at once if a column named here does not exist.
                    final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("FullName");
                    final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("ShortName");
                    final int _cursorIndexOfPinYinName = _cursor.getColumnIndexOrThrow("PinYinName");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
                    final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
                    final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
                    final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
                    final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("BrandName");
                    final int _cursorIndexOfClassifyName = _cursor.getColumnIndexOrThrow("ClassifyName");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
                    final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
                    final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("Grade");
                    final int _cursorIndexOfGradeName = _cursor.getColumnIndexOrThrow("GradeName");
                    final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
                    final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
                    final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
                    final int _cursorIndexOfTDPCode = _cursor.getColumnIndexOrThrow("TDPCode");
                    final int _cursorIndexOfBuyPrice = _cursor.getColumnIndexOrThrow("BuyPrice");
                    final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
                    final int _cursorIndexOfFactoryName = _cursor.getColumnIndexOrThrow("FactoryName");
                    final int _cursorIndexOfFactoryCode = _cursor.getColumnIndexOrThrow("FactoryCode");
                    final int _cursorIndexOfSpec = _cursor.getColumnIndexOrThrow("Spec");
                    final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
                    final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
                    final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
                    final int _cursorIndexOfExpiry = _cursor.getColumnIndexOrThrow("Expiry");
                    final int _cursorIndexOfFreshScopes = _cursor.getColumnIndexOrThrow("FreshScopes");
                    final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
                    final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
                    final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
                    final int _cursorIndexOfSignIn = _cursor.getColumnIndexOrThrow("SignIn");
                    final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
                    // getCount sizes the list to the row count up front. An empty table yields an
                    // empty list, not null.
                    final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and the loop body is skipped when there are no rows.
                    while (_cursor.moveToNext()) {
                        final Product _item;
                        // A new Product is built for every row and filled through its setters.
                        // Each getter call on the cursor reads the current row only.
                        _item = new Product();
                        final int _tmpID;
                        _tmpID = _cursor.getInt(_cursorIndexOfID);
                        _item.setID(_tmpID);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        _item.setFullName(_tmpFullName);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        _item.setShortName(_tmpShortName);
                        final String _tmpPinYinName;
                        _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
                        _item.setPinYinName(_tmpPinYinName);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpBarCode;
                        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
                        _item.setBarCode(_tmpBarCode);
                        final String _tmpBoxBarCode;
                        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
                        _item.setBoxBarCode(_tmpBoxBarCode);
                        final int _tmpBrand;
                        _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
                        _item.setBrand(_tmpBrand);
                        final String _tmpBrandName;
                        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                        _item.setBrandName(_tmpBrandName);
                        final String _tmpClassifyName;
                        _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
                        _item.setClassifyName(_tmpClassifyName);
                        final int _tmpCategory;
                        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmpCategoryName);
                        final int _tmpGrade;
                        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                        _item.setGrade(_tmpGrade);
                        final String _tmpGradeName;
                        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpTrafficPackagingName;
                        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
                        _item.setTrafficPackagingName(_tmpTrafficPackagingName);
                        final String _tmpPackagingName;
                        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
                        _item.setPackagingName(_tmpPackagingName);
                        final int _tmpConvertFactor;
                        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
                        _item.setConvertFactor(_tmpConvertFactor);
                        final String _tmpTDPCode;
                        _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
                        _item.setTDPCode(_tmpTDPCode);
                        final float _tmpBuyPrice;
                        // Prices are read with getFloat, so they come back at float precision even
                        // though they were bound with bindDouble.
                        _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
                        _item.setBuyPrice(_tmpBuyPrice);
                        final float _tmpSalesPrice;
                        _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
                        _item.setSalesPrice(_tmpSalesPrice);
                        final String _tmpFactoryName;
                        _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
                        _item.setFactoryName(_tmpFactoryName);
                        final String _tmpFactoryCode;
                        _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
                        _item.setFactoryCode(_tmpFactoryCode);
                        final String _tmpSpec;
                        _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                        _item.setSpec(_tmpSpec);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmpRemark);
                        final String _tmpImageGUID;
                        _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
                        _item.setImageGUID(_tmpImageGUID);
                        final String _tmp;
                        // Atts is read as a raw string and parsed by JsonListConverter. The string
                        // is null when the column holds NULL, and the converter decides what that
                        // becomes.
                        _tmp = _cursor.getString(_cursorIndexOfAtts);
                        _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
                        final int _tmpExpiry;
                        _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
                        _item.setExpiry(_tmpExpiry);
                        final String _tmp_1;
                        // FreshScopes is decoded the same way, with freshScopesFromJson. Any
                        // exception the parser throws escapes call after the finally closes the
                        // cursor.
                        _tmp_1 = _cursor.getString(_cursorIndexOfFreshScopes);
                        _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_1));
                        final int _tmpOwnerType;
                        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                        _item.setOwnerType(_tmpOwnerType);
                        final String _tmpElectricFlag;
                        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
                        _item.setElectricFlag(_tmpElectricFlag);
                        final String _tmpTraceFlag;
                        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
                        _item.setTraceFlag(_tmpTraceFlag);
                        final int _tmpSignIn;
                        _tmpSignIn = _cursor.getInt(_cursorIndexOfSignIn);
                        _item.setSignIn(_tmpSignIn);
                        final String _tmpCategorySortCode;
                        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
                        _item.setCategorySortCode(_tmpCategorySortCode);
                        // Rows are added in cursor order, so the list keeps the CategoryName,
                        // ShortName ordering of the SQL.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes in finally whether mapping succeeds or a converter throws,
                    // while _statement stays acquired for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to RoomSQLiteQuery's pool only when this Callable is
                // finalized, because every run before that still needs it.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Product> find(int id) {
        // Looks up a single product by ID and watches the table the same way findAll does.
        final String _sql = "SELECT * FROM Product WHERE ID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, outside the Callable, so every run that RxRoom triggers looks
        // up the same ID. Watching a different ID takes a new call to find.
        _statement.bindLong(_argIndex, id);
        // A change to any Product row, not only the one with this ID, makes RxRoom run the lookup
        // again.
        return RxRoom.createFlowable(__db, new String[]{"Product"}, new Callable<Product>() {
            @Override
            public Product call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("FullName");
                    final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("ShortName");
                    final int _cursorIndexOfPinYinName = _cursor.getColumnIndexOrThrow("PinYinName");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
                    final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
                    final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
                    final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
                    final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("BrandName");
                    final int _cursorIndexOfClassifyName = _cursor.getColumnIndexOrThrow("ClassifyName");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
                    final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
                    final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("Grade");
                    final int _cursorIndexOfGradeName = _cursor.getColumnIndexOrThrow("GradeName");
                    final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
                    final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
                    final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
                    final int _cursorIndexOfTDPCode = _cursor.getColumnIndexOrThrow("TDPCode");
                    final int _cursorIndexOfBuyPrice = _cursor.getColumnIndexOrThrow("BuyPrice");
                    final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
                    final int _cursorIndexOfFactoryName = _cursor.getColumnIndexOrThrow("FactoryName");
                    final int _cursorIndexOfFactoryCode = _cursor.getColumnIndexOrThrow("FactoryCode");
                    final int _cursorIndexOfSpec = _cursor.getColumnIndexOrThrow("Spec");
                    final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
                    final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
                    final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
                    final int _cursorIndexOfExpiry = _cursor.getColumnIndexOrThrow("Expiry");
                    final int _cursorIndexOfFreshScopes = _cursor.getColumnIndexOrThrow("FreshScopes");
                    final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
                    final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
                    final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
                    final int _cursorIndexOfSignIn = _cursor.getColumnIndexOrThrow("SignIn");
                    final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
                    final Product _result;
                    // Only the first row is read. When no row has this ID, call returns null
                    // instead of a Product.
                    if(_cursor.moveToFirst()) {
                        _result = new Product();
                        final int _tmpID;
                        _tmpID = _cursor.getInt(_cursorIndexOfID);
                        _result.setID(_tmpID);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        _result.setFullName(_tmpFullName);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        _result.setShortName(_tmpShortName);
                        final String _tmpPinYinName;
                        _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
                        _result.setPinYinName(_tmpPinYinName);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _result.setCode(_tmpCode);
                        final String _tmpBarCode;
                        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
                        _result.setBarCode(_tmpBarCode);
                        final String _tmpBoxBarCode;
                        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
                        _result.setBoxBarCode(_tmpBoxBarCode);
                        final int _tmpBrand;
                        _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
                        _result.setBrand(_tmpBrand);
                        final String _tmpBrandName;
                        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                        _result.setBrandName(_tmpBrandName);
                        final String _tmpClassifyName;
                        _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
                        _result.setClassifyName(_tmpClassifyName);
                        final int _tmpCategory;
                        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        _result.setCategory(_tmpCategory);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        _result.setCategoryName(_tmpCategoryName);
                        final int _tmpGrade;
                        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                        _result.setGrade(_tmpGrade);
                        final String _tmpGradeName;
                        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        _result.setGradeName(_tmpGradeName);
                        final String _tmpTrafficPackagingName;
                        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
                        _result.setTrafficPackagingName(_tmpTrafficPackagingName);
                        final String _tmpPackagingName;
                        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
                        _result.setPackagingName(_tmpPackagingName);
                        final int _tmpConvertFactor;
                        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
                        _result.setConvertFactor(_tmpConvertFactor);
                        final String _tmpTDPCode;
                        _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
                        _result.setTDPCode(_tmpTDPCode);
                        final float _tmpBuyPrice;
                        _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
                        _result.setBuyPrice(_tmpBuyPrice);
                        final float _tmpSalesPrice;
                        _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
                        _result.setSalesPrice(_tmpSalesPrice);
                        final String _tmpFactoryName;
                        _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
                        _result.setFactoryName(_tmpFactoryName);
                        final String _tmpFactoryCode;
                        _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
                        _result.setFactoryCode(_tmpFactoryCode);
                        final String _tmpSpec;
                        _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                        _result.setSpec(_tmpSpec);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        _result.setRemark(_tmpRemark);
                        final String _tmpImageGUID;
                        _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
                        _result.setImageGUID(_tmpImageGUID);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfAtts);
                        _result.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
                        final int _tmpExpiry;
                        _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
                        _result.setExpiry(_tmpExpiry);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfFreshScopes);
                        _result.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_1));
                        final int _tmpOwnerType;
                        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                        _result.setOwnerType(_tmpOwnerType);
                        final String _tmpElectricFlag;
                        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
                        _result.setElectricFlag(_tmpElectricFlag);
                        final String _tmpTraceFlag;
                        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
                        _result.setTraceFlag(_tmpTraceFlag);
                        final int _tmpSignIn;
                        _tmpSignIn = _cursor.getInt(_cursorIndexOfSignIn);
                        _result.setSignIn(_tmpSignIn);
                        final String _tmpCategorySortCode;
                        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
                        _result.setCategorySortCode(_tmpCategorySortCode);
                    } else {
                        // _result is final and set on both branches, which keeps the single return
                        // below valid.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in findAll, the statement bound with this id is released only when the
                // Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public List<Product> find(Integer[] ids) {
        // The SQL is built on each call, because the IN list needs one placeholder per element of
        // ids. For ids {3, null, 7} it becomes SELECT * FROM Product WHERE ID IN (?,?,?) ORDER BY
        // CategoryName,ShortName.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Product WHERE ID IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY CategoryName,ShortName");
        final String _sql = _stringBuilder.toString();
        // _argCount equals the number of placeholders, which is 3 in the example.
        // RoomSQLiteQuery.acquire uses it to pick a pooled query with room for that many
        // arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound from index 1 in array order. A null element binds SQL NULL, which no
        // ID ever equals inside IN, so {3, null, 7} returns at most the rows for 3 and 7.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                // The Integer is unboxed to int and widened to long for bindLong. This branch is
                // reached only after the null check above.
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Unlike findAll, this runs once on the calling thread and returns a plain list, without
        // watching the table.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("FullName");
            final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("ShortName");
            final int _cursorIndexOfPinYinName = _cursor.getColumnIndexOrThrow("PinYinName");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
            final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
            final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
            final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("BrandName");
            final int _cursorIndexOfClassifyName = _cursor.getColumnIndexOrThrow("ClassifyName");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
            final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("Grade");
            final int _cursorIndexOfGradeName = _cursor.getColumnIndexOrThrow("GradeName");
            final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
            final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
            final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
            final int _cursorIndexOfTDPCode = _cursor.getColumnIndexOrThrow("TDPCode");
            final int _cursorIndexOfBuyPrice = _cursor.getColumnIndexOrThrow("BuyPrice");
            final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
            final int _cursorIndexOfFactoryName = _cursor.getColumnIndexOrThrow("FactoryName");
            final int _cursorIndexOfFactoryCode = _cursor.getColumnIndexOrThrow("FactoryCode");
            final int _cursorIndexOfSpec = _cursor.getColumnIndexOrThrow("Spec");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
            final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
            final int _cursorIndexOfExpiry = _cursor.getColumnIndexOrThrow("Expiry");
            final int _cursorIndexOfFreshScopes = _cursor.getColumnIndexOrThrow("FreshScopes");
            final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
            final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
            final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
            final int _cursorIndexOfSignIn = _cursor.getColumnIndexOrThrow("SignIn");
            final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
            // The list starts with capacity equal to the number of matched rows. With no matches
            // it stays empty.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item_1;
                _item_1 = new Product();
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                _item_1.setID(_tmpID);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _item_1.setFullName(_tmpFullName);
                final String _tmpShortName;
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                _item_1.setShortName(_tmpShortName);
                final String _tmpPinYinName;
                _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
                _item_1.setPinYinName(_tmpPinYinName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item_1.setCode(_tmpCode);
                final String _tmpBarCode;
                _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
                _item_1.setBarCode(_tmpBarCode);
                final String _tmpBoxBarCode;
                _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
                _item_1.setBoxBarCode(_tmpBoxBarCode);
                final int _tmpBrand;
                _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
                _item_1.setBrand(_tmpBrand);
                final String _tmpBrandName;
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                _item_1.setBrandName(_tmpBrandName);
                final String _tmpClassifyName;
                _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
                _item_1.setClassifyName(_tmpClassifyName);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item_1.setCategory(_tmpCategory);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item_1.setCategoryName(_tmpCategoryName);
                final int _tmpGrade;
                _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                _item_1.setGrade(_tmpGrade);
                final String _tmpGradeName;
                _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                _item_1.setGradeName(_tmpGradeName);
                final String _tmpTrafficPackagingName;
                _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
                _item_1.setTrafficPackagingName(_tmpTrafficPackagingName);
                final String _tmpPackagingName;
                _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
                _item_1.setPackagingName(_tmpPackagingName);
                final int _tmpConvertFactor;
                _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
                _item_1.setConvertFactor(_tmpConvertFactor);
                final String _tmpTDPCode;
                _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
                _item_1.setTDPCode(_tmpTDPCode);
                final float _tmpBuyPrice;
                _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
                _item_1.setBuyPrice(_tmpBuyPrice);
                final float _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
                _item_1.setSalesPrice(_tmpSalesPrice);
                final String _tmpFactoryName;
                _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
                _item_1.setFactoryName(_tmpFactoryName);
                final String _tmpFactoryCode;
                _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
                _item_1.setFactoryCode(_tmpFactoryCode);
                final String _tmpSpec;
                _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                _item_1.setSpec(_tmpSpec);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item_1.setRemark(_tmpRemark);
                final String _tmpImageGUID;
                _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
                _item_1.setImageGUID(_tmpImageGUID);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAtts);
                _item_1.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
                final int _tmpExpiry;
                _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
                _item_1.setExpiry(_tmpExpiry);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFreshScopes);
                _item_1.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_1));
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                _item_1.setOwnerType(_tmpOwnerType);
                final String _tmpElectricFlag;
                _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
                _item_1.setElectricFlag(_tmpElectricFlag);
                final String _tmpTraceFlag;
                _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
                _item_1.setTraceFlag(_tmpTraceFlag);
                final int _tmpSignIn;
                _tmpSignIn = _cursor.getInt(_cursorIndexOfSignIn);
                _item_1.setSignIn(_tmpSignIn);
                final String _tmpCategorySortCode;
                _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
                _item_1.setCategorySortCode(_tmpCategorySortCode);
                // Duplicate IDs in ids do not duplicate the results. Each stored row is returned
                // once, in ORDER BY order rather than in the order of ids.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are released in finally, because this one-shot
            // query needs neither after it returns.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> findByPrice() {
        // Selects every column of every row, with no WHERE clause and no ORDER BY. The list covers
        // the whole table in whatever order SQLite returns the rows.
        final String _sql = "SELECT Product.* FROM Product";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs once and returns, with no table watching, just like find(Integer[]).
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("FullName");
            final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("ShortName");
            final int _cursorIndexOfPinYinName = _cursor.getColumnIndexOrThrow("PinYinName");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
            final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
            final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
            final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("BrandName");
            final int _cursorIndexOfClassifyName = _cursor.getColumnIndexOrThrow("ClassifyName");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
            final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("Grade");
            final int _cursorIndexOfGradeName = _cursor.getColumnIndexOrThrow("GradeName");
            final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
            final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
            final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
            final int _cursorIndexOfTDPCode = _cursor.getColumnIndexOrThrow("TDPCode");
            final int _cursorIndexOfBuyPrice = _cursor.getColumnIndexOrThrow("BuyPrice");
            final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
            final int _cursorIndexOfFactoryName = _cursor.getColumnIndexOrThrow("FactoryName");
            final int _cursorIndexOfFactoryCode = _cursor.getColumnIndexOrThrow("FactoryCode");
            final int _cursorIndexOfSpec = _cursor.getColumnIndexOrThrow("Spec");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
            final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
            final int _cursorIndexOfExpiry = _cursor.getColumnIndexOrThrow("Expiry");
            final int _cursorIndexOfFreshScopes = _cursor.getColumnIndexOrThrow("FreshScopes");
            final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
            final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
            final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
            final int _cursorIndexOfSignIn = _cursor.getColumnIndexOrThrow("SignIn");
            final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
            // Sized to the full row count of the table. An empty table gives an empty list.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                _item.setID(_tmpID);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _item.setFullName(_tmpFullName);
                final String _tmpShortName;
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                _item.setShortName(_tmpShortName);
                final String _tmpPinYinName;
                _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
                _item.setPinYinName(_tmpPinYinName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpBarCode;
                _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
                _item.setBarCode(_tmpBarCode);
                final String _tmpBoxBarCode;
                _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
                _item.setBoxBarCode(_tmpBoxBarCode);
                final int _tmpBrand;
                _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
                _item.setBrand(_tmpBrand);
                final String _tmpBrandName;
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                _item.setBrandName(_tmpBrandName);
                final String _tmpClassifyName;
                _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
                _item.setClassifyName(_tmpClassifyName);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpGrade;
                _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                _item.setGrade(_tmpGrade);
                final String _tmpGradeName;
                _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                _item.setGradeName(_tmpGradeName);
                final String _tmpTrafficPackagingName;
                _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
                _item.setTrafficPackagingName(_tmpTrafficPackagingName);
                final String _tmpPackagingName;
                _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
                _item.setPackagingName(_tmpPackagingName);
                final int _tmpConvertFactor;
                _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
                _item.setConvertFactor(_tmpConvertFactor);
                final String _tmpTDPCode;
                _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
                _item.setTDPCode(_tmpTDPCode);
                final float _tmpBuyPrice;
                _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
                _item.setBuyPrice(_tmpBuyPrice);
                final float _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
                _item.setSalesPrice(_tmpSalesPrice);
                final String _tmpFactoryName;
                _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
                _item.setFactoryName(_tmpFactoryName);
                final String _tmpFactoryCode;
                _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
                _item.setFactoryCode(_tmpFactoryCode);
                final String _tmpSpec;
                _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                _item.setSpec(_tmpSpec);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final String _tmpImageGUID;
                _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
                _item.setImageGUID(_tmpImageGUID);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAtts);
                _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
                final int _tmpExpiry;
                _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
                _item.setExpiry(_tmpExpiry);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFreshScopes);
                _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_1));
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                _item.setOwnerType(_tmpOwnerType);
                final String _tmpElectricFlag;
                _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
                _item.setElectricFlag(_tmpElectricFlag);
                final String _tmpTraceFlag;
                _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
                _item.setTraceFlag(_tmpTraceFlag);
                final int _tmpSignIn;
                _tmpSignIn = _cursor.getInt(_cursorIndexOfSignIn);
                _item.setSignIn(_tmpSignIn);
                final String _tmpCategorySortCode;
                _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
                _item.setCategorySortCode(_tmpCategorySortCode);
                // Every row maps to a fresh Product, so callers can change the returned objects
                // without touching the database until they call update.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released after the cursor closes, returning it to RoomSQLiteQuery's
            // pool for other zero-argument queries.
            _statement.release();
        }
    }

    @Override
    public List<String> findClssifyName() {
        // GROUP BY collapses the rows to one per distinct CategoryName, so each name appears once
        // and all NULL names share a single entry. CategorySortCode and ShortName in the ORDER BY
        // are not grouped, so SQLite sorts each group by values from one row it picks in that
        // group.
        final String _sql = "SELECT CategoryName  FROM Product GROUP BY CategoryName order by CategorySortCode, CategoryName, ShortName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each result row has one column, so getString(0) reads it. A NULL CategoryName comes
            // back as a null element in the list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> findClssifyName1() {
        // Uses the same grouping and order as findClssifyName, but selects ClassifyName. Each
        // distinct CategoryName yields one ClassifyName taken from a row in its group, so rows of
        // one category that have different ClassifyName values contribute only one of them.
        final String _sql = "SELECT ClassifyName  FROM Product GROUP BY CategoryName order by CategorySortCode, CategoryName, ShortName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is ClassifyName, the only selected column. The list gets one entry per
                // CategoryName group, and the entry may be null.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int findIDByShortName(String shortName) {
        // There is no ORDER BY or LIMIT, so when several products share a ShortName, SQLite
        // decides which ID comes first.
        final String _sql = "SELECT ID  FROM Product WHERE ShortName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null shortName binds NULL, and ShortName = NULL is never true in SQL, so a null
        // argument always gives 0.
        if (shortName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shortName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // Only the first row is read. No match gives 0, so a caller can't tell a missing name
            // apart from a stored ID of 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> findProductByClassifyName(String classifyName) {
        // The argument is compared with CategoryName. The table name is written PRODUCT here,
        // which SQLite matches regardless of case. Since every returned row shares that one
        // CategoryName, the effective order is CategorySortCode, then ShortName.
        final String _sql = "SELECT * FROM PRODUCT WHERE CategoryName = ? ORDER BY CategorySortCode, CategoryName,ShortName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL. CategoryName = NULL matches nothing, so the result is an
        // empty list.
        if (classifyName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, classifyName);
        }
        // Runs synchronously, like the other list queries, and reads each matched row in full.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("FullName");
            final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("ShortName");
            final int _cursorIndexOfPinYinName = _cursor.getColumnIndexOrThrow("PinYinName");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
            final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
            final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
            final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("BrandName");
            final int _cursorIndexOfClassifyName = _cursor.getColumnIndexOrThrow("ClassifyName");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
            final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("Grade");
            final int _cursorIndexOfGradeName = _cursor.getColumnIndexOrThrow("GradeName");
            final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
            final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
            final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
            final int _cursorIndexOfTDPCode = _cursor.getColumnIndexOrThrow("TDPCode");
            final int _cursorIndexOfBuyPrice = _cursor.getColumnIndexOrThrow("BuyPrice");
            final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
            final int _cursorIndexOfFactoryName = _cursor.getColumnIndexOrThrow("FactoryName");
            final int _cursorIndexOfFactoryCode = _cursor.getColumnIndexOrThrow("FactoryCode");
            final int _cursorIndexOfSpec = _cursor.getColumnIndexOrThrow("Spec");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
            final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
            final int _cursorIndexOfExpiry = _cursor.getColumnIndexOrThrow("Expiry");
            final int _cursorIndexOfFreshScopes = _cursor.getColumnIndexOrThrow("FreshScopes");
            final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
            final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
            final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
            final int _cursorIndexOfSignIn = _cursor.getColumnIndexOrThrow("SignIn");
            final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
            // Capacity comes from the matched row count, so a category with no products gives an
            // empty list.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                _item.setID(_tmpID);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _item.setFullName(_tmpFullName);
                final String _tmpShortName;
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                _item.setShortName(_tmpShortName);
                final String _tmpPinYinName;
                _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
                _item.setPinYinName(_tmpPinYinName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpBarCode;
                _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
                _item.setBarCode(_tmpBarCode);
                final String _tmpBoxBarCode;
                _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
                _item.setBoxBarCode(_tmpBoxBarCode);
                final int _tmpBrand;
                _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
                _item.setBrand(_tmpBrand);
                final String _tmpBrandName;
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                _item.setBrandName(_tmpBrandName);
                final String _tmpClassifyName;
                _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
                _item.setClassifyName(_tmpClassifyName);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpGrade;
                _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                _item.setGrade(_tmpGrade);
                final String _tmpGradeName;
                _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                _item.setGradeName(_tmpGradeName);
                final String _tmpTrafficPackagingName;
                _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
                _item.setTrafficPackagingName(_tmpTrafficPackagingName);
                final String _tmpPackagingName;
                _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
                _item.setPackagingName(_tmpPackagingName);
                final int _tmpConvertFactor;
                _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
                _item.setConvertFactor(_tmpConvertFactor);
                final String _tmpTDPCode;
                _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
                _item.setTDPCode(_tmpTDPCode);
                final float _tmpBuyPrice;
                _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
                _item.setBuyPrice(_tmpBuyPrice);
                final float _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
                _item.setSalesPrice(_tmpSalesPrice);
                final String _tmpFactoryName;
                _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
                _item.setFactoryName(_tmpFactoryName);
                final String _tmpFactoryCode;
                _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
                _item.setFactoryCode(_tmpFactoryCode);
                final String _tmpSpec;
                _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                _item.setSpec(_tmpSpec);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final String _tmpImageGUID;
                _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
                _item.setImageGUID(_tmpImageGUID);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAtts);
                _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
                final int _tmpExpiry;
                _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
                _item.setExpiry(_tmpExpiry);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFreshScopes);
                _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_1));
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                _item.setOwnerType(_tmpOwnerType);
                final String _tmpElectricFlag;
                _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
                _item.setElectricFlag(_tmpElectricFlag);
                final String _tmpTraceFlag;
                _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
                _item.setTraceFlag(_tmpTraceFlag);
                final int _tmpSignIn;
                _tmpSignIn = _cursor.getInt(_cursorIndexOfSignIn);
                _item.setSignIn(_tmpSignIn);
                final String _tmpCategorySortCode;
                _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
                _item.setCategorySortCode(_tmpCategorySortCode);
                // Products are appended in SQL order, which keeps their sort position within the
                // category.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes and the pooled query is released in finally, on both the return
            // path and any exception from the JSON converters.
            _cursor.close();
            _statement.release();
        }
    }
}
