/*
 * Maps Product2 entities to and from the Product2 SQLite table through Room's RoomDatabase. The
 * constructor prepares reusable write statements: an INSERT OR REPLACE and an UPDATE OR ABORT that
 * bind all 34 columns, a delete by ID, and two fixed DELETE statements. Every write method runs
 * inside its own transaction, so a batch either commits whole or rolls back. Reads run a query,
 * look up each column by name, and copy each row into a new Product2, turning the Atts and
 * FreshScopes text columns back into lists through JsonListConverter. findAll and find(int) return
 * an RxJava Flowable that reruns its query whenever Room reports a change to Product2; every other
 * read runs synchronously on the calling thread.
 */
package com.telvolia.ylsfa.model.dao;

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
import com.telvolia.ylsfa.model.entity.Product2;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed because the adapter fields below are declared as raw types, so
 * passing Product2 values, arrays or lists into them is unchecked; the anonymous subclasses
 * assigned to them are typed on Product2.
 */
@SuppressWarnings("unchecked")
public class Product2Dao_Impl implements Product2Dao {
  /**
   * Database that every statement and query in this class runs against. It has no access modifier,
   * and the anonymous Callables in findAll and find(int) read it each time their Flowable reruns.
   */
  final RoomDatabase __db;

  /**
   * Backs both insert overloads; as a shared statement it reuses one compiled INSERT OR REPLACE
   * while that statement is not already in use, rebinding it for each entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct2;

  /**
   * Used by delete(Product2...); its bind reads only the entity's ID, so the other fields of the
   * objects passed in have no effect on what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct2;

  /**
   * Used by both update overloads; it matches rows by ID and rewrites all 34 columns, so any field
   * left null or zero on the object passed in overwrites the stored value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct2;

  /**
   * Shared statement that empties the table; deleteAll acquires it and must release it afterwards
   * so the next call can reuse the compiled form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind delete(int); its single placeholder is bound with the id on every call
   * before it executes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the five statement holders against the given database; each holder calls
   * createQuery when it is first acquired, so no SQL is compiled and the database is not touched
   * here.
   */
  public Product2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct2 = new EntityInsertionAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers that bind uses, with ID at 1
        // and ShopReport at 34, so adding or moving a column means renumbering every bind call
        // after it. OR REPLACE makes an insert whose key already exists remove the old row and
        // write the new one instead of failing.
        return "INSERT OR REPLACE INTO `Product2`(`ID`,`FullName`,`ShortName`,`PinYinName`,`Code`,`BarCode`,`BoxBarCode`,`Brand`,`BrandName`,`ClassifyName`,`Category`,`CategoryName`,`Grade`,`GradeName`,`TrafficPackagingName`,`PackagingName`,`ConvertFactor`,`TDPCode`,`BuyPrice`,`SalesPrice`,`FactoryName`,`FactoryCode`,`Spec`,`Remark`,`ImageGUID`,`Atts`,`Expiry`,`FreshScopes`,`OwnerType`,`ElectricFlag`,`TraceFlag`,`SignIn`,`CategorySortCode`,`ShopReport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the insertion adapter; parameter positions are 1-based and must
      // stay in step with the column list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        // ID, Brand, Category, Grade, ConvertFactor, the prices, Expiry, OwnerType and SignIn are
        // bound without a null check, so those columns always receive a number; only the
        // String-typed fields go through the null tests that follow.
        stmt.bindLong(1, value.getID());
        // bindString rejects a null argument, which is why each string field is tested first and
        // bound with bindNull when it is unset.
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
        // Prices are bound as doubles; every read path below fetches them with getFloat, so a
        // value written here comes back with float precision.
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
        // Atts is stored as text: the attachment list is serialized to JSON by JsonListConverter,
        // and a null result from the converter is bound as SQL NULL rather than passed to
        // bindString.
        final String _tmp;
        _tmp = JsonListConverter.attachmentsToJson(value.getAtts());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        // Expiry sits between the two JSON columns at position 27; these positions must keep
        // matching the column order in createQuery.
        stmt.bindLong(27, value.getExpiry());
        final String _tmp_1;
        // FreshScopes takes the same convert-then-null-check path as Atts with its own converter,
        // and the read side restores the list with freshScopesFromJson.
        _tmp_1 = JsonListConverter.freshScopesToJson(value.getFreshScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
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
        // ShopReport is the column the category queries filter on; a product whose ShopReport is
        // stored as NULL never appears in findClssifyName or findProductByClassifyName.
        if (value.getShopReport() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShopReport());
        }
      }
    };
    this.__deletionAdapterOfProduct2 = new EntityDeletionOrUpdateAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row; a Product2 whose ID has no row deletes nothing
        // and adds 0 to the count that delete returns.
        return "DELETE FROM `Product2` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        stmt.bindLong(1, value.getID());
      }
    };
    this.__updateAdapterOfProduct2 = new EntityDeletionOrUpdateAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 34 set every column in the same order as the insert, and placeholder
        // 35 is the WHERE key. OR ABORT makes a constraint violation throw; because update then
        // skips setTransactionSuccessful, endTransaction rolls back every row already updated in
        // that batch.
        return "UPDATE OR ABORT `Product2` SET `ID` = ?,`FullName` = ?,`ShortName` = ?,`PinYinName` = ?,`Code` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Brand` = ?,`BrandName` = ?,`ClassifyName` = ?,`Category` = ?,`CategoryName` = ?,`Grade` = ?,`GradeName` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`ConvertFactor` = ?,`TDPCode` = ?,`BuyPrice` = ?,`SalesPrice` = ?,`FactoryName` = ?,`FactoryCode` = ?,`Spec` = ?,`Remark` = ?,`ImageGUID` = ?,`Atts` = ?,`Expiry` = ?,`FreshScopes` = ?,`OwnerType` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`SignIn` = ?,`CategorySortCode` = ?,`ShopReport` = ? WHERE `ID` = ?";
      }

      // Binds 35 parameters: the 34 SET values in column order, then the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        // This body repeats the insert binding for parameters 1 to 34, so a column change has to
        // be made here, in the insert bind and in every read loop.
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
        final String _tmp;
        _tmp = JsonListConverter.attachmentsToJson(value.getAtts());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        stmt.bindLong(27, value.getExpiry());
        final String _tmp_1;
        _tmp_1 = JsonListConverter.freshScopesToJson(value.getFreshScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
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
        if (value.getShopReport() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShopReport());
        }
        // The ID is bound twice, as the new value at 1 and as the match key at 35. For a Product2
        // with ID 7 both are 7, so the row with ID 7 is rewritten in place and keeps its key.
        stmt.bindLong(35, value.getID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row; the number of rows removed is what deleteAll
        // returns.
        final String _query = "DELETE FROM Product2";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder, bound by delete(int) on each call before the statement executes.
        final String _query = "DELETE FROM Product2 WHERE ID=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<Product2> person) {
    // The transaction has to begin before the first insert so that all of them share one commit.
    this.__db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfProduct2.insertAndReturnIdsArray(person);
      // Marks the transaction for commit; without this call endTransaction in the finally block
      // would discard the inserts even when they all succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the normal and the exception path, so the transaction begun
      // above is never left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final Product2... person) {
    this.__db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfProduct2.insertAndReturnIdsArray(person);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Product2... person) {
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per element and sums the affected-row
      // counts; an empty argument list leaves _total at 0.
      _total += __deletionAdapterOfProduct2.handleMultiple(person);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Product2... person) {
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // The sum counts rows changed, not entities passed: three objects of which one has no row
      // give 2.
      _total += __updateAdapterOfProduct2.handleMultiple(person);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Product2> person) {
    int _total = 0;
    this.__db.beginTransaction();
    try {
      _total += __updateAdapterOfProduct2.handleMultiple(person);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing lets the next acquire reuse this compiled statement instead of compiling a new
      // one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // SQLite parameter indexes start at 1, so the single placeholder is index 1.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Product2>> findAll() {
    // Sorting is ascending by CategoryName, then ShortName, and SQLite places NULL values before
    // any text.
    final String _sql = "SELECT * FROM Product2 ORDER BY CategoryName,ShortName";
    // The pooled query has zero arguments and is not released after a run, because the Flowable
    // reruns it on every table change; it goes back to the pool only from finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches; a change to any table not named here does not
    // trigger a rerun.
    return RxRoom.createFlowable(__db, new String[]{"Product2"}, new Callable<List<Product2>>() {
      @Override
      public List<Product2> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, so cursors do not pile up across
        // reruns.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run rather than assumed, so the order
          // of SELECT * columns does not matter; getColumnIndexOrThrow throws if a column is
          // missing from the table.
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
          final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final Product2 _item;
            _item = new Product2();
            _item.setID(_cursor.getInt(_cursorIndexOfID));
            // getString gives null for a SQL NULL, so a string field that bind stored as NULL
            // comes back as null.
            _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
            _item.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
            _item.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
            _item.setBrand(_cursor.getInt(_cursorIndexOfBrand));
            _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
            _item.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
            _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
            _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
            _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
            _item.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
            _item.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
            _item.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
            _item.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
            _item.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
            // Reading with getFloat narrows whatever double was bound on write.
            _item.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
            _item.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
            _item.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
            _item.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
            _item.setSpec(_cursor.getString(_cursorIndexOfSpec));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
            final String _tmp;
            // Atts text is decoded back into the attachment list; for a NULL column
            // attachmentsFromJson receives null, and its return value for that case becomes the
            // field's value.
            _tmp = _cursor.getString(_cursorIndexOfAtts);
            _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
            _item.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
            _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
            _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
            _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
            _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
            _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
            _item.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
            _item.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or converter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // finalize returns the pooled query when the Callable is garbage-collected, which is the
      // only point where this Flowable's statement is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Product2> find(int id) {
    final String _sql = "SELECT * FROM Product2 WHERE ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens outside the Callable, so each rerun reuses this bound value instead of
    // rebinding.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, new String[]{"Product2"}, new Callable<Product2>() {
      @Override
      public Product2 call() throws Exception {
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
          final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
          final Product2 _result;
          // Only the first row is read; ID is the key that the update and delete statements match
          // on, so a match is a single row.
          if(_cursor.moveToFirst()) {
            _result = new Product2();
            _result.setID(_cursor.getInt(_cursorIndexOfID));
            _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _result.setShortName(_cursor.getString(_cursorIndexOfShortName));
            _result.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
            _result.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
            _result.setBrand(_cursor.getInt(_cursorIndexOfBrand));
            _result.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
            _result.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
            _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
            _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
            _result.setGrade(_cursor.getInt(_cursorIndexOfGrade));
            _result.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
            _result.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
            _result.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
            _result.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
            _result.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
            _result.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
            _result.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
            _result.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
            _result.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
            _result.setSpec(_cursor.getString(_cursorIndexOfSpec));
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAtts);
            _result.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
            _result.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
            _result.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
            _result.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
            _result.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
            _result.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
            _result.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
            _result.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
            _result.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
          } else {
            // When no row has this ID, call returns null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same late release as in findAll: the statement carries the bound id and is kept until
        // the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Product2> find(Integer[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built on each call because the number of placeholders depends on ids.length;
    // the ids themselves are bound, not written into the SQL text.
    _stringBuilder.append("SELECT * FROM Product2 WHERE ID IN (");
    // ids must not be null, since its length is read here; a very long array can exceed SQLite's
    // limit on bound parameters and make the query fail.
    final int _inputSize = ids.length;
    // appendPlaceholders writes one ? per id, separated by commas; for ids {3, null, 5} the SQL
    // becomes SELECT * FROM Product2 WHERE ID IN (?,?,?) ORDER BY CategoryName,ShortName.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY CategoryName,ShortName");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id and none elsewhere, so the pooled query is acquired with exactly
    // ids.length slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as SQL NULL, and ID IN (NULL) is never true, so such an element
      // selects no row; a duplicate id still returns its row once because IN only tests
      // membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs here, once, so the list reflects the table only at the moment of the call.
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
      final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
      // ids with no row are skipped, so the list can be shorter than ids, and its order follows
      // the ORDER BY, not the order of ids.
      final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product2 _item_1;
        _item_1 = new Product2();
        _item_1.setID(_cursor.getInt(_cursorIndexOfID));
        _item_1.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item_1.setShortName(_cursor.getString(_cursorIndexOfShortName));
        _item_1.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
        _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
        _item_1.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _item_1.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _item_1.setBrand(_cursor.getInt(_cursorIndexOfBrand));
        _item_1.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
        _item_1.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
        _item_1.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item_1.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item_1.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _item_1.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
        _item_1.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _item_1.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _item_1.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _item_1.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
        _item_1.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
        _item_1.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
        _item_1.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
        _item_1.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
        _item_1.setSpec(_cursor.getString(_cursorIndexOfSpec));
        _item_1.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item_1.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAtts);
        _item_1.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
        _item_1.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
        _item_1.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
        _item_1.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item_1.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item_1.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item_1.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item_1.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _item_1.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable queries, this one-shot query is returned to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<Product2> findByPrice() {
    final String _sql = "SELECT Product2.* FROM Product2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
      final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product2 _item;
        _item = new Product2();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        _item.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _item.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _item.setBrand(_cursor.getInt(_cursorIndexOfBrand));
        _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
        _item.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _item.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
        _item.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _item.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _item.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _item.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
        _item.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
        _item.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
        _item.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
        _item.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
        _item.setSpec(_cursor.getString(_cursorIndexOfSpec));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAtts);
        _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
        _item.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
        _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _item.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
        _result.add(_item);
      }
      // The list holds new Product2 objects; changing them has no effect on the table until they
      // are passed to update or insert.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findClssifyName() {
    // Returns one CategoryName per group of rows whose ShopReport equals the fixed literal in the
    // query, so each name appears once; rows with a NULL ShopReport are left out. CategorySortCode
    // and ShortName are not grouped, so SQLite orders each group by those values taken from one of
    // its rows.
    final String _sql = "SELECT CategoryName  FROM Product2 WHERE ShopReport = '是' GROUP BY CategoryName order by CategorySortCode, CategoryName, ShortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only column 0 is read, since the query selects just CategoryName; a NULL category forms
      // its own group and appears in the list as null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
  public List<String> findAllClssifyName() {
    // Same grouping and ordering as findClssifyName without the ShopReport filter, so it lists
    // each distinct CategoryName in the table once.
    final String _sql = "SELECT CategoryName  FROM Product2 GROUP BY CategoryName order by CategorySortCode, CategoryName, ShortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A null entry here, from products whose CategoryName is NULL, gives an empty list when
        // passed to findAllProductByClassifyName, because CategoryName = NULL matches nothing.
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
  public int findIDByShortName(String shortname) {
    final String _sql = "SELECT ID  FROM Product2 WHERE ShortName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shortname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortname);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is ID, the only selected column.
        _result = _cursor.getInt(0);
      } else {
        // 0 is also the not-found value, so to a caller a row whose ID is 0 and a missing short
        // name give the same result.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product2> findProductByClassifyName(String categoryname) {
    // PRODUCT2 names the same table as Product2, because SQLite table names are case-insensitive.
    final String _sql = "SELECT * FROM PRODUCT2 WHERE CategoryName = ? AND ShopReport = '是' ORDER BY CategorySortCode, CategoryName,ShortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryname binds NULL, and CategoryName = NULL matches no row, so the result is
    // empty even when products have a NULL category.
    if (categoryname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryname);
    }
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
      final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
      final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product2 _item;
        _item = new Product2();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        _item.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _item.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _item.setBrand(_cursor.getInt(_cursorIndexOfBrand));
        _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
        _item.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _item.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
        _item.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _item.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _item.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _item.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
        _item.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
        _item.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
        _item.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
        _item.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
        _item.setSpec(_cursor.getString(_cursorIndexOfSpec));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAtts);
        _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
        _item.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
        _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _item.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product2> findAllProductByClassifyName(String categoryname) {
    final String _sql = "SELECT * FROM PRODUCT2 WHERE CategoryName = ? ORDER BY CategorySortCode, CategoryName,ShortName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryname);
    }
    // The query runs on the calling thread and the rows are copied out before the cursor closes,
    // so nothing in the returned list depends on the cursor.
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
      final int _cursorIndexOfShopReport = _cursor.getColumnIndexOrThrow("ShopReport");
      final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product2 _item;
        _item = new Product2();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        _item.setPinYinName(_cursor.getString(_cursorIndexOfPinYinName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _item.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _item.setBrand(_cursor.getInt(_cursorIndexOfBrand));
        _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
        _item.setClassifyName(_cursor.getString(_cursorIndexOfClassifyName));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _item.setGradeName(_cursor.getString(_cursorIndexOfGradeName));
        _item.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _item.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _item.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _item.setTDPCode(_cursor.getString(_cursorIndexOfTDPCode));
        _item.setBuyPrice(_cursor.getFloat(_cursorIndexOfBuyPrice));
        _item.setSalesPrice(_cursor.getFloat(_cursorIndexOfSalesPrice));
        _item.setFactoryName(_cursor.getString(_cursorIndexOfFactoryName));
        _item.setFactoryCode(_cursor.getString(_cursorIndexOfFactoryCode));
        _item.setSpec(_cursor.getString(_cursorIndexOfSpec));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAtts);
        _item.setAtts(JsonListConverter.attachmentsFromJson(_tmp));
        _item.setExpiry(_cursor.getInt(_cursorIndexOfExpiry));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFreshScopes);
        _item.setFreshScopes(JsonListConverter.freshScopesFromJson(_tmp_2));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _item.setShopReport(_cursor.getString(_cursorIndexOfShopReport));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed returns the statement to Room's shared pool; it must
      // not be used after this point.
      _statement.release();
    }
  }
}
