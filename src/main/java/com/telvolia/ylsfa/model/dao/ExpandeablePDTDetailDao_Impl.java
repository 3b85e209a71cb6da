/*
 * Maps the ExpandeablePDTDetail SQLite table to and from ExpandeablePDTDetail objects through the
 * Room runtime held in __db. Writes go through three adapters and one shared statement built in
 * the constructor: inserts replace clashing rows, update and delete match rows by PDTID, and
 * deleteAll empties the table, each call inside its own transaction that rolls back if a step
 * throws. Every read copies all 54 columns into new objects, turning isEmptyBack into a boolean
 * and four text columns into lists through JsonListConverter, while the adapters reverse those
 * conversions. findAll returns a Flowable that re-queries when the table changes; every other read
 * runs once and returns directly.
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
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned once in the constructor, so an instance holds no per-call
 * state of its own; each read acquires its own pooled query object, and each write borrows an
 * adapter's compiled statement only for the length of the call. The unchecked suppression covers
 * the calls made through the raw adapter field types, which accept the entity lists and arrays
 * without generic type checks.
 */
@SuppressWarnings("unchecked")
public class ExpandeablePDTDetailDao_Impl implements ExpandeablePDTDetailDao {
  /**
   * Database that every query, transaction and helper statement in this class runs against. The
   * constructor passes this same instance to all four helpers, so writes made through them go
   * through the same database whose change tracking findAll relies on to re-run its query.
   */
  final RoomDatabase __db;

  /**
   * Adapter behind both insert methods; it compiles the INSERT OR REPLACE text from
   * InsertDao.createQuery on first use, reuses that compiled statement across calls, and binds one
   * entity at a time through InsertDao.bind. Declared with the raw type, so the element type of
   * what is passed in is not checked at compile time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExpandeablePDTDetail;

  /**
   * Adapter behind delete; its statement compares only the PDTID column, so no other field of the
   * entities passed in has any effect on which rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExpandeablePDTDetail;

  /**
   * Adapter behind update; its statement rewrites all 54 columns of the row whose PDTID matches
   * the entity, binding the key twice, once as a value to write and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExpandeablePDTDetail;

  /**
   * Reusable DELETE with no WHERE clause, used only by deleteAll; it carries no parameters, so the
   * one compiled statement serves every call without rebinding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database reference and wraps it in the four helpers; each helper compiles its
   * SQL when first acquired, so constructing this class issues no statement. The order of the four
   * assignments carries no dependency, since none of the helpers reads another.
   */
  public ExpandeablePDTDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpandeablePDTDetail = new ExpandeablePDTDetailDao_Impl.InsertDao(
        __db);
    this.__deletionAdapterOfExpandeablePDTDetail = new ExpandeablePDTDetailDao_Impl.DeleteDao(
        __db);
    this.__updateAdapterOfExpandeablePDTDetail = new ExpandeablePDTDetailDao_Impl.UpdateDao(
        __db);
    this.__preparedStmtOfDeleteAll = new ExpandeablePDTDetailDao_Impl.DeleteAllStatement(__db);
  }

  /**
   * Inserts every element of the list in one transaction and returns the row ids in list order,
   * one id per element. Because the statement is INSERT OR REPLACE, an element that clashes with a
   * stored row removes that row and takes a fresh row id rather than failing. Example: inserting
   * three entities where the second clashes yields three ids, the second being the id of its
   * replacement row. An empty list returns an empty array after committing an empty transaction.
   */
  @Override
  public long[] insertAll(List<ExpandeablePDTDetail> pdts) {
    // Opened before the adapter runs so the whole batch commits or rolls back together: if the
    // fourth of five inserts throws, the first three are undone as well.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its cached statement once per element, collecting the row
      // id of each execution into the array in input order.
      long[] _result = __insertionAdapterOfExpandeablePDTDetail.insertAndReturnIdsArray(pdts);
      // Reached only when every insert has returned; an exception jumps past it, and
      // endTransaction then treats the transaction as failed and rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, closing the transaction that beginTransaction
      // opened; without it the transaction would stay open after the method returns or throws.
      __db.endTransaction();
    }
  }

  /**
   * Array form of insertAll with the same replace-on-clash rule and the same all-or-nothing
   * transaction. Calling insert() with no arguments passes an empty array and returns an empty id
   * array. Ids come back in argument order, so insert(a, b)[1] is the row id stored for b.
   */
  @Override
  public long[] insert(ExpandeablePDTDetail... pdts) {
    // Opened before binding starts, so either every varargs entity ends up stored or, if one
    // insert throws, none of them does.
    __db.beginTransaction();
    try {
      // Same adapter as insertAll, reached through its array overload; the ids are produced in the
      // order of the varargs.
      long[] _result = __insertionAdapterOfExpandeablePDTDetail.insertAndReturnIdsArray(pdts);
      // As in insertAll, the commit mark is set only after the last element has been written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows whose PDTID equals that of each argument and returns how many rows went in
   * total. Entities with no stored match add nothing: delete(a, b) where only a's PDTID is stored
   * returns 1. All deletions share one transaction, so a failure part-way leaves every row in
   * place.
   */
  @Override
  public int delete(ExpandeablePDTDetail... pdts) {
    // One transaction around all deletions; a throw from the adapter skips the commit mark, and
    // rows already deleted in this call are restored by the rollback.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple executes the DELETE once per entity and sums the changed-row counts SQLite
      // reports; adding that to a zero start simply yields the sum.
      _total +=__deletionAdapterOfExpandeablePDTDetail.handleMultiple(pdts);
      __db.setTransactionSuccessful();
      // The total reflects only rows actually removed, so comparing it with the number of
      // arguments shows how many entities had no stored row.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row that has each argument's PDTID and returns the number of
   * rows changed. An entity whose PDTID is not stored is skipped and counts 0, so update(a, b)
   * with only b stored returns 1. Because the same PDTID is bound in the SET list and in the WHERE
   * clause, this method cannot move a row to a new PDTID; that takes a delete followed by an
   * insert.
   */
  @Override
  public int update(ExpandeablePDTDetail... pdts) {
    // Update opens its own transaction even for a single entity, which makes a multi-entity update
    // all-or-nothing.
    __db.beginTransaction();
    try {
      int _total = 0;
      // Each statement runs as UPDATE OR ABORT, so a constraint violation throws here; the commit
      // mark below is then skipped and updates already made by this call are rolled back with the
      // rest.
      _total +=__updateAdapterOfExpandeablePDTDetail.handleMultiple(pdts);
      __db.setTransactionSuccessful();
      // A result of 0 means no argument's PDTID was found; the call still commits, since changing
      // nothing is not treated as an error.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table and returns the number of rows removed, 0 when it was already empty. The
   * shared statement is borrowed before the transaction opens and handed back only after the
   * transaction has closed.
   */
  @Override
  public int deleteAll() {
    // Borrows the shared compiled DELETE; while it is out, another caller of deleteAll is given a
    // freshly compiled statement instead of the same object.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The transaction opens after the statement is borrowed, and the finally block reverses both
    // steps in the opposite order.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the DELETE removed, which becomes the
      // method's result.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returned in the finally block after the transaction ends, so the cached statement becomes
      // available again even when the delete throws; without this release every later call would
      // compile a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a stream that emits the full table as a list when subscribed and emits a fresh list
   * each time a write marks the ExpandeablePDTDetail table as changed. No ORDER BY is given, so
   * the row order of each list is whatever SQLite returns. The query runs when the Flowable is
   * subscribed and on each change, not during this call.
   */
  @Override
  public Flowable<List<ExpandeablePDTDetail>> findAll() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail";
    // Acquired once per findAll call and reused by every run of the callable below; it has no bind
    // arguments, so reuse needs no rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the change tracking watches: writes to ExpandeablePDTDetail
    // trigger the callable again, while writes to any other table do not.
    return RxRoom.createFlowable(__db, new String[]{"ExpandeablePDTDetail"}, new Callable<List<ExpandeablePDTDetail>>() {
      @Override
      public List<ExpandeablePDTDetail> call() throws Exception {
        // Each run opens a new cursor on the shared statement, so every emission reads the table
        // as it stands at that moment rather than reusing rows from an earlier run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, before the loop, so the per-row
          // reads below use plain indexes. A name missing from the result makes
          // getColumnIndexOrThrow throw before any row is read, and that exception reaches
          // subscribers as an error on the Flowable.
          final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
          final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
          final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
          final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
          final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
          final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
          final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
          final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
          final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
          final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
          final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
          final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
          final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
          final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
          final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
          final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
          final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
          final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
          final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
          final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
          final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
          final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
          final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
          final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
          final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
          final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
          final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
          final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
          final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
          final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
          final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
          final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
          final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
          final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
          final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
          final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
          final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
          final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
          final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
          final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
          final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
          final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
          final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
          final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
          final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
          final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
          final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
          final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
          final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
          final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
          // Sized from the cursor's row count so the list does not regrow while filling; for an
          // empty table the loop below never runs and subscribers receive an empty list rather
          // than null.
          final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
          // One pass per row; the cursor starts before the first row, so moveToNext visits each
          // row once and returns false after the last.
          while(_cursor.moveToNext()) {
            final ExpandeablePDTDetail _item;
            // A fresh object per row, so lists emitted on successive runs never share instances
            // and changing one emitted item does not affect a later emission.
            _item = new ExpandeablePDTDetail();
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
            // Price columns are read with getDouble, matching the bindDouble calls the adapters
            // use when writing them back.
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
            // isEmptyBack is stored as an integer and read back as a boolean: 0 gives false and
            // any other number gives true, so a stored 1 or 2 both read as true, consistent with
            // the 1 or 0 the adapters write.
            _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
            _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
            _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
            _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
            _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
            // codeLibs holds text that JsonListConverter turns back into the list set on the item;
            // it is the inverse of traceCodesToJson in the adapters' bind methods, so both
            // directions must agree on the same format.
            _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
            _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
            _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
            _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
            _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
            _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
            _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
            _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
            _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
            // The three level price columns share one converter, each read into its own list
            // field; the column named in each index variable pairs with the setter of the same
            // suffix, so swapping two of these lines would silently cross the lists.
            _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
            _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
            _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
            _result.add(_item);
          }
          // Each run returns its own list, which the Flowable emits as the newest snapshot of the
          // table.
          return _result;
        } finally {
          // The cursor is closed at the end of every run, even when a column lookup or a
          // conversion throws, while the statement stays acquired because later runs of the same
          // callable still need it.
          _cursor.close();
        }
      }

      // Hands the pooled query back when this callable becomes unreachable, which happens only
      // after the Flowable holding it is dropped; until then the query object stays out of the
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns rows whose integer Category equals the argument, ordered by CategorySortCode and then
   * PDTName, as a new list filled by one synchronous query. With no matching rows the result is an
   * empty list, not null. In SQLite's ascending order NULL sort codes come before any other value,
   * so such rows lead the list. A call find(5) binds to this method rather than the varargs
   * overload, because Java prefers a fixed-arity match.
   */
  @Override
  public List<ExpandeablePDTDetail> find(int category) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? ORDER BY CategorySortCode,PDTName";
    // The second argument to acquire is the number of bind slots and must equal the number of
    // question marks in the SQL, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite bind indexes start at 1, so the single placeholder is slot 1; the int is widened to
    // long for binding.
    _statement.bindLong(_argIndex, category);
    // Runs the query synchronously on the calling thread; the cursor it returns must be closed,
    // which the finally block below does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup fixes one column's position for the whole loop; every one of the 54 names must
      // be present in the result, or the call throws IllegalArgumentException before any row is
      // read, and the finally block still closes the cursor and releases the query.
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      // Filled in cursor order, which the ORDER BY fixes, so an item's index in the returned list
      // is its rank in that order.
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
        // The index variables, not the order of these setter lines, decide which column each
        // setter receives, so the lines can be read in any order as long as each pairs its own
        // index and setter.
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      // The list is complete when returned; later writes to the table do not change it, unlike the
      // stream from findAll.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool; both steps run on
      // success and on any exception thrown while mapping.
      _cursor.close();
      // After release the pooled query may be handed to another caller with different SQL, so
      // nothing in this method touches _statement past this point.
      _statement.release();
    }
  }

  /**
   * Looks up rows of one integer Category whose PDTID is among the given strings, sorted like
   * find(int). The SQL is assembled per call because the IN list needs one placeholder per string.
   * Example: find(5, "12", "40") builds ... Category=? AND PDTID IN(?,?) ORDER BY ..., binds 5 to
   * slot 1, "12" to slot 2 and "40" to slot 3, and returns at most the rows with those PDTIDs in
   * category 5.
   */
  @Override
  public List<ExpandeablePDTDetail> find(int category, String... pdtid) {
    // The pieces appended below produce one statement whose text changes only with the number of
    // strings passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ExpandeablePDTDetail WHERE Category=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND PDTID IN(");
    // Reading length is the first use of the array, so passing a null array throws
    // NullPointerException before any query object is acquired.
    final int _inputSize = pdtid.length;
    // Appends the given count of question marks separated by commas: 3 gives ?,?,? and 0 appends
    // nothing, leaving IN(), which SQLite accepts as an empty set, so a call with no strings
    // returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY CategorySortCode,PDTName");
    final String _sql = _stringBuilder.toString();
    // One slot for the category plus one per string: with two strings the query gets 3 slots,
    // matching the three placeholders in the built SQL.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    // Slot 1 already holds the category, so string slots start at 2 and advance once per element
    // in array order.
    _argIndex = 2;
    for (String _item : pdtid) {
      // A null element is bound as SQL NULL; PDTID IN (NULL) is never true, so that element
      // matches no row while the other elements still can.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // From here the method follows the same read-and-map path as find(int), differing only in the
    // rows the WHERE clause lets through.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named apart from the loop variable _item used for binding above; a new object is created
        // for each row.
        final ExpandeablePDTDetail _item_1;
        _item_1 = new ExpandeablePDTDetail();
        _item_1.setPDTID(_cursor.getInt(_cursorIndexOfPDTID));
        _item_1.setPDTName(_cursor.getString(_cursorIndexOfPDTName));
        _item_1.setDetailID(_cursor.getInt(_cursorIndexOfDetailID));
        _item_1.setGiftDetailID(_cursor.getInt(_cursorIndexOfGiftDetailID));
        _item_1.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item_1.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item_1.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _item_1.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _item_1.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _item_1.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
        _item_1.setSalesPrice(_cursor.getDouble(_cursorIndexOfSalesPrice));
        _item_1.setSalesPrice7(_cursor.getDouble(_cursorIndexOfSalesPrice7));
        _item_1.setSalesPrice1(_cursor.getDouble(_cursorIndexOfSalesPrice1));
        _item_1.setCostPrice(_cursor.getDouble(_cursorIndexOfCostPrice));
        _item_1.setMinPrice(_cursor.getDouble(_cursorIndexOfMinPrice));
        _item_1.setMaxPrice(_cursor.getDouble(_cursorIndexOfMaxPrice));
        _item_1.setMinPrice7(_cursor.getDouble(_cursorIndexOfMinPrice7));
        _item_1.setMaxPrice7(_cursor.getDouble(_cursorIndexOfMaxPrice7));
        _item_1.setMinPrice1(_cursor.getDouble(_cursorIndexOfMinPrice1));
        _item_1.setMaxPrice1(_cursor.getDouble(_cursorIndexOfMaxPrice1));
        _item_1.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item_1.setInQuantity(_cursor.getInt(_cursorIndexOfInQuantity));
        _item_1.setExpiringQuantity(_cursor.getInt(_cursorIndexOfExpiringQuantity));
        _item_1.setVInquantity(_cursor.getInt(_cursorIndexOfVInquantity));
        _item_1.setVEInquantity(_cursor.getInt(_cursorIndexOfVEInquantity));
        _item_1.setSPQuantity(_cursor.getInt(_cursorIndexOfSPQuantity));
        _item_1.setSP2Quantity(_cursor.getInt(_cursorIndexOfSP2Quantity));
        _item_1.setSP2GiftQuantity(_cursor.getInt(_cursorIndexOfSP2GiftQuantity));
        _item_1.setQUantityT(_cursor.getInt(_cursorIndexOfQUantityT));
        _item_1.setSalesPromotion(_cursor.getInt(_cursorIndexOfSalesPromotion));
        _item_1.setQUantityP(_cursor.getInt(_cursorIndexOfQUantityP));
        _item_1.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _item_1.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _item_1.setLackQuantity(_cursor.getInt(_cursorIndexOfLackQuantity));
        _item_1.setSalesMode(_cursor.getInt(_cursorIndexOfSalesMode));
        _item_1.setGiftQuantity(_cursor.getInt(_cursorIndexOfGiftQuantity));
        _item_1.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item_1.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item_1.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item_1.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item_1.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item_1.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item_1.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item_1.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item_1.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item_1.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item_1.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item_1.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item_1.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item_1.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item_1.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item_1.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item_1.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closed and released in the same order as the other finders, including when a column lookup
      // fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of the given integer Category whose InQuantity plus ExpiringQuantity is above
   * zero, ordered by CategorySortCode then PDTName. The test uses the sum, so InQuantity 0 with
   * ExpiringQuantity 3 qualifies, while 5 and -5 give 0 and the row is left out. A NULL in either
   * column makes the sum NULL and the row is excluded.
   */
  @Override
  public List<ExpandeablePDTDetail> findIE(int category) {
    // The filter and the ordering both run inside SQLite, so the loop below does no further
    // filtering: every row the cursor yields ends up in the list.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? and InQuantity+ExpiringQuantity>0 ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 takes the category; the quantity test needs no placeholder because its zero is
    // written into the SQL.
    _statement.bindLong(_argIndex, category);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      // Sized to the already filtered row count, so the capacity matches the final list.
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose Quantity plus GiftQuantity is above zero, across all categories.
   * Example: Quantity 0 and GiftQuantity 2 sum to 2 and the row is included; Quantity 1 and
   * GiftQuantity -1 sum to 0 and it is not. The method takes no arguments, so nothing is bound
   * before the query runs.
   */
  @Override
  public List<ExpandeablePDTDetail> findQG() {
    // Ties on CategorySortCode are broken by CategoryName before PDTName, so rows from two
    // categories that share a sort code are grouped by category name rather than interleaved by
    // product name.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    // Zero bind slots, matching the SQL, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        // Quantity and GiftQuantity, whose sum selected this row, are copied like any other field.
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      // An empty list comes back when no row has a positive sum.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rows as findQG narrowed to those whose TraceFlag equals the text Y, with the same
   * three-key ordering. A row with TraceFlag NULL fails the equality and is left out even when its
   * quantities qualify. Example: Quantity 2, GiftQuantity 0 and TraceFlag N is dropped, while the
   * same quantities with TraceFlag Y are returned.
   */
  @Override
  public List<ExpandeablePDTDetail> findQGT() {
    // The Y literal sits in the SQL itself, so no argument is bound and the query is acquired with
    // zero slots.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 and TraceFlag='Y' ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      // Each qualifying row becomes one new entity; the loop runs zero times when no row
      // qualifies, giving an empty list.
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose Quantity alone is above zero, across all categories, ordered like findQG.
   * Gift quantities play no part here: a row with Quantity 0 and GiftQuantity 4 appears in findQG
   * but not here, and a row with Quantity 2 and GiftQuantity -2 appears here but not in findQG.
   */
  @Override
  public List<ExpandeablePDTDetail> findQ() {
    // A NULL Quantity makes the comparison unknown and the row is excluded, just as a NULL term
    // excludes a row from the sum test in findQG.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with InQuantity above zero, whatever their ExpiringQuantity, across all
   * categories and ordered by CategorySortCode, CategoryName and PDTName. Example: InQuantity 0
   * and ExpiringQuantity 3 passes findIE's sum test but not this one. findIQ(String) adds a
   * CategoryName filter to this same condition.
   */
  @Override
  public List<ExpandeablePDTDetail> findIQ() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        // InQuantity, the column tested by the WHERE clause, is read back as an int like the other
        // quantity columns.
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirror of findIQ on ExpiringQuantity: rows with ExpiringQuantity above zero, whatever their
   * InQuantity, with the same three-key ordering. A row with InQuantity 4 and ExpiringQuantity 0
   * is returned by findIQ, and by findIE for its category, but not by this method.
   */
  @Override
  public List<ExpandeablePDTDetail> findEQ() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows findIQ to rows whose text CategoryName equals the argument; this compares
   * CategoryName, not the integer Category used by find(int) and findIE. The ordering keeps all
   * three keys, but with CategoryName fixed the rows in effect sort by CategorySortCode then
   * PDTName.
   */
  @Override
  public List<ExpandeablePDTDetail> findIQ(String category) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 AND CategoryName=? ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and CategoryName = NULL is never true, so the result
    // is empty even for rows whose CategoryName is NULL; null does not mean no category filter.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows findEQ to one CategoryName, with the same null handling as findIQ(String): passing
   * null returns an empty list. Example: findEQ("A") returns rows named A whose ExpiringQuantity
   * is above zero, whereas the no-argument findEQ returns such rows for every name.
   */
  @Override
  public List<ExpandeablePDTDetail> findEQ(String category) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 AND CategoryName=? ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 receives either NULL or the text; there is no second slot, so the acquire count of 1
    // matches the SQL.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with Quantity above zero whose integer OwnerType equals the argument, ordered by
   * CategorySortCode then PDTName, without the CategoryName key that findQ uses. Example:
   * ownerType 2 returns those findQ rows whose OwnerType is 2; GiftQuantity plays no part in the
   * selection.
   */
  @Override
  public List<ExpandeablePDTDetail> findByOwnerTypeQ(int ownerType) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 and OwnerType=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for the single slot, and OwnerType is compared against it as a
    // number.
    _statement.bindLong(_argIndex, ownerType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        // OwnerType, the column matched by the WHERE clause, is copied back like any other integer
        // field.
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose text CategoryName equals the argument, with no quantity filter,
   * ordered by CategorySortCode then PDTName. This is the String overload of find: Java picks it
   * for find("A") and the int overload for find(5). A null argument binds NULL and yields an empty
   * list, as in findIQ(String).
   */
  @Override
  public List<ExpandeablePDTDetail> find(String category) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE CategoryName=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL rather than passed to bindString, which would reject it.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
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
        _item.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _item.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _item.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _item.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _item.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _item.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _item.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _item.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _item.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _item.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _item.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _item.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _item.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _item.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _item.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _item.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose PDTID equals the argument, or null when none exists, so callers must
   * check for null before using the result. Unlike the list finders, nothing is sorted and only a
   * single object is built.
   */
  @Override
  public ExpandeablePDTDetail findByPDTID(int pdt) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE PDTID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The PDTID is widened to long for the single slot.
    _statement.bindLong(_argIndex, pdt);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPDTID = _cursor.getColumnIndexOrThrow("PDTID");
      final int _cursorIndexOfPDTName = _cursor.getColumnIndexOrThrow("PDTName");
      final int _cursorIndexOfDetailID = _cursor.getColumnIndexOrThrow("DetailID");
      final int _cursorIndexOfGiftDetailID = _cursor.getColumnIndexOrThrow("giftDetailID");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("Category");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
      final int _cursorIndexOfCategorySortCode = _cursor.getColumnIndexOrThrow("CategorySortCode");
      final int _cursorIndexOfConvertFactor = _cursor.getColumnIndexOrThrow("ConvertFactor");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("BarCode");
      final int _cursorIndexOfBoxBarCode = _cursor.getColumnIndexOrThrow("BoxBarCode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("SalesPrice");
      final int _cursorIndexOfSalesPrice7 = _cursor.getColumnIndexOrThrow("SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = _cursor.getColumnIndexOrThrow("SalesPrice1");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("CostPrice");
      final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("MinPrice");
      final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("MaxPrice");
      final int _cursorIndexOfMinPrice7 = _cursor.getColumnIndexOrThrow("MinPrice7");
      final int _cursorIndexOfMaxPrice7 = _cursor.getColumnIndexOrThrow("MaxPrice7");
      final int _cursorIndexOfMinPrice1 = _cursor.getColumnIndexOrThrow("MinPrice1");
      final int _cursorIndexOfMaxPrice1 = _cursor.getColumnIndexOrThrow("MaxPrice1");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfInQuantity = _cursor.getColumnIndexOrThrow("InQuantity");
      final int _cursorIndexOfExpiringQuantity = _cursor.getColumnIndexOrThrow("ExpiringQuantity");
      final int _cursorIndexOfVInquantity = _cursor.getColumnIndexOrThrow("VInquantity");
      final int _cursorIndexOfVEInquantity = _cursor.getColumnIndexOrThrow("VEInquantity");
      final int _cursorIndexOfSPQuantity = _cursor.getColumnIndexOrThrow("SPQuantity");
      final int _cursorIndexOfSP2Quantity = _cursor.getColumnIndexOrThrow("SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = _cursor.getColumnIndexOrThrow("SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = _cursor.getColumnIndexOrThrow("QUantityT");
      final int _cursorIndexOfSalesPromotion = _cursor.getColumnIndexOrThrow("SalesPromotion");
      final int _cursorIndexOfQUantityP = _cursor.getColumnIndexOrThrow("QUantityP");
      final int _cursorIndexOfTrafficPackagingName = _cursor.getColumnIndexOrThrow("TrafficPackagingName");
      final int _cursorIndexOfPackagingName = _cursor.getColumnIndexOrThrow("PackagingName");
      final int _cursorIndexOfLackQuantity = _cursor.getColumnIndexOrThrow("lackQuantity");
      final int _cursorIndexOfSalesMode = _cursor.getColumnIndexOrThrow("SalesMode");
      final int _cursorIndexOfGiftQuantity = _cursor.getColumnIndexOrThrow("GiftQuantity");
      final int _cursorIndexOfEmptyBack = _cursor.getColumnIndexOrThrow("isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = _cursor.getColumnIndexOrThrow("VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
      final int _cursorIndexOfOldQuantity = _cursor.getColumnIndexOrThrow("oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = _cursor.getColumnIndexOrThrow("oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = _cursor.getColumnIndexOrThrow("codeLibs");
      final int _cursorIndexOfPriceID7 = _cursor.getColumnIndexOrThrow("PriceID7");
      final int _cursorIndexOfElectricFlag = _cursor.getColumnIndexOrThrow("ElectricFlag");
      final int _cursorIndexOfTraceFlag = _cursor.getColumnIndexOrThrow("TraceFlag");
      final int _cursorIndexOfOwnerType = _cursor.getColumnIndexOrThrow("OwnerType");
      final int _cursorIndexOfFitMode = _cursor.getColumnIndexOrThrow("FitMode");
      final int _cursorIndexOfFitMode7 = _cursor.getColumnIndexOrThrow("FitMode7");
      final int _cursorIndexOfFitMode1 = _cursor.getColumnIndexOrThrow("FitMode1");
      final int _cursorIndexOfImageGUID = _cursor.getColumnIndexOrThrow("ImageGUID");
      final int _cursorIndexOfLevelPricelist = _cursor.getColumnIndexOrThrow("LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = _cursor.getColumnIndexOrThrow("LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = _cursor.getColumnIndexOrThrow("LevelPricelist1");
      // Declared final without a value so that each branch below must assign it exactly once,
      // either the filled entity or null.
      final ExpandeablePDTDetail _result;
      // moveToFirst reads at most one row: it returns false on an empty result, which leads to the
      // null branch, and any rows after the first are not read.
      if(_cursor.moveToFirst()) {
        _result = new ExpandeablePDTDetail();
        _result.setPDTID(_cursor.getInt(_cursorIndexOfPDTID));
        _result.setPDTName(_cursor.getString(_cursorIndexOfPDTName));
        _result.setDetailID(_cursor.getInt(_cursorIndexOfDetailID));
        _result.setGiftDetailID(_cursor.getInt(_cursorIndexOfGiftDetailID));
        _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setCategorySortCode(_cursor.getString(_cursorIndexOfCategorySortCode));
        _result.setConvertFactor(_cursor.getInt(_cursorIndexOfConvertFactor));
        _result.setBarCode(_cursor.getString(_cursorIndexOfBarCode));
        _result.setBoxBarCode(_cursor.getString(_cursorIndexOfBoxBarCode));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setSalesPrice(_cursor.getDouble(_cursorIndexOfSalesPrice));
        _result.setSalesPrice7(_cursor.getDouble(_cursorIndexOfSalesPrice7));
        _result.setSalesPrice1(_cursor.getDouble(_cursorIndexOfSalesPrice1));
        _result.setCostPrice(_cursor.getDouble(_cursorIndexOfCostPrice));
        _result.setMinPrice(_cursor.getDouble(_cursorIndexOfMinPrice));
        _result.setMaxPrice(_cursor.getDouble(_cursorIndexOfMaxPrice));
        _result.setMinPrice7(_cursor.getDouble(_cursorIndexOfMinPrice7));
        _result.setMaxPrice7(_cursor.getDouble(_cursorIndexOfMaxPrice7));
        _result.setMinPrice1(_cursor.getDouble(_cursorIndexOfMinPrice1));
        _result.setMaxPrice1(_cursor.getDouble(_cursorIndexOfMaxPrice1));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setInQuantity(_cursor.getInt(_cursorIndexOfInQuantity));
        _result.setExpiringQuantity(_cursor.getInt(_cursorIndexOfExpiringQuantity));
        _result.setVInquantity(_cursor.getInt(_cursorIndexOfVInquantity));
        _result.setVEInquantity(_cursor.getInt(_cursorIndexOfVEInquantity));
        _result.setSPQuantity(_cursor.getInt(_cursorIndexOfSPQuantity));
        _result.setSP2Quantity(_cursor.getInt(_cursorIndexOfSP2Quantity));
        _result.setSP2GiftQuantity(_cursor.getInt(_cursorIndexOfSP2GiftQuantity));
        _result.setQUantityT(_cursor.getInt(_cursorIndexOfQUantityT));
        _result.setSalesPromotion(_cursor.getInt(_cursorIndexOfSalesPromotion));
        _result.setQUantityP(_cursor.getInt(_cursorIndexOfQUantityP));
        _result.setTrafficPackagingName(_cursor.getString(_cursorIndexOfTrafficPackagingName));
        _result.setPackagingName(_cursor.getString(_cursorIndexOfPackagingName));
        _result.setLackQuantity(_cursor.getInt(_cursorIndexOfLackQuantity));
        _result.setSalesMode(_cursor.getInt(_cursorIndexOfSalesMode));
        _result.setGiftQuantity(_cursor.getInt(_cursorIndexOfGiftQuantity));
        _result.setEmptyBack(_cursor.getInt(_cursorIndexOfEmptyBack)!=0);
        _result.setVerfiyQuantity(_cursor.getInt(_cursorIndexOfVerfiyQuantity));
        _result.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
        _result.setOldQuantity(_cursor.getInt(_cursorIndexOfOldQuantity));
        _result.setOldGiftQuantity(_cursor.getInt(_cursorIndexOfOldGiftQuantity));
        _result.setCodeLibs(JsonListConverter.traceCodesFromJson(_cursor.getString(_cursorIndexOfCodeLibs)));
        _result.setPriceID7(_cursor.getInt(_cursorIndexOfPriceID7));
        _result.setElectricFlag(_cursor.getString(_cursorIndexOfElectricFlag));
        _result.setTraceFlag(_cursor.getString(_cursorIndexOfTraceFlag));
        _result.setOwnerType(_cursor.getInt(_cursorIndexOfOwnerType));
        _result.setFitMode(_cursor.getInt(_cursorIndexOfFitMode));
        _result.setFitMode7(_cursor.getInt(_cursorIndexOfFitMode7));
        _result.setFitMode1(_cursor.getInt(_cursorIndexOfFitMode1));
        _result.setImageGUID(_cursor.getString(_cursorIndexOfImageGUID));
        _result.setLevelPricelist(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist)));
        _result.setLevelPricelist7(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist7)));
        _result.setLevelPricelist1(JsonListConverter.levelPricesFromJson(_cursor.getString(_cursorIndexOfLevelPricelist1)));
      } else {
        // An absent PDTID yields null rather than an exception or an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released before the result leaves the method, so the returned entity holds no
      // reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Insert helper for both insert methods; Room's insertion adapter compiles createQuery's text
   * once, calls bind for each entity, executes the statement and collects the new row ids.
   */
  private class InsertDao extends EntityInsertionAdapter<ExpandeablePDTDetail> {
    /**
     * Passes the database to the base adapter, which keeps the compiled insert statement for reuse
     * across calls.
     */
    public InsertDao(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // Lists the 54 columns in the exact order bind fills them: position 1 is PDTID and position
      // 54 is LevelPricelist1. OR REPLACE means a row that would break a uniqueness constraint is
      // deleted and the new values inserted in its place instead of the insert failing. Adding a
      // column needs a new name here, a new placeholder, and a new bind call at the matching
      // position.
      return "INSERT OR REPLACE INTO `ExpandeablePDTDetail`(`PDTID`,`PDTName`,`DetailID`,`giftDetailID`,`Category`,`CategoryName`,`CategorySortCode`,`ConvertFactor`,`BarCode`,`BoxBarCode`,`Code`,`SalesPrice`,`SalesPrice7`,`SalesPrice1`,`CostPrice`,`MinPrice`,`MaxPrice`,`MinPrice7`,`MaxPrice7`,`MinPrice1`,`MaxPrice1`,`Quantity`,`InQuantity`,`ExpiringQuantity`,`VInquantity`,`VEInquantity`,`SPQuantity`,`SP2Quantity`,`SP2GiftQuantity`,`QUantityT`,`SalesPromotion`,`QUantityP`,`TrafficPackagingName`,`PackagingName`,`lackQuantity`,`SalesMode`,`GiftQuantity`,`isEmptyBack`,`VerfiyQuantity`,`AdviceNumber`,`oldQuantity`,`oldGiftQuantity`,`codeLibs`,`PriceID7`,`ElectricFlag`,`TraceFlag`,`OwnerType`,`FitMode`,`FitMode7`,`FitMode1`,`ImageGUID`,`LevelPricelist`,`LevelPricelist7`,`LevelPricelist1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Fills all 54 slots for one entity; every slot is written on every call because the statement
     * object is reused, and a slot left alone would keep the value bound for the previous entity.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
      // Primitive numeric fields go straight in as longs or doubles; only object fields need the
      // null checks seen below.
      stmt.bindLong(1, value.getPDTID());
      // Text fields are checked because Android's statement binding rejects a null string; a null
      // field is written as SQL NULL instead, never as an empty string.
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
      // Price columns are bound as doubles, the type the readers use with getDouble when loading
      // them back.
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
      // Slots 35 to 37 carry lackQuantity, SalesMode and GiftQuantity, in the same order as
      // createQuery lists them.
      stmt.bindLong(35, value.getLackQuantity());
      stmt.bindLong(36, value.getSalesMode());
      stmt.bindLong(37, value.getGiftQuantity());
      // SQLite has no boolean type, so isEmptyBack is stored as 1 for true and 0 for false; the
      // readers turn any non-zero value back into true.
      final int _tmp;
      _tmp = value.isEmptyBack() ? 1 : 0;
      stmt.bindLong(38, _tmp);
      stmt.bindLong(39, value.getVerfiyQuantity());
      stmt.bindLong(40, value.getAdviceNumber());
      stmt.bindLong(41, value.getOldQuantity());
      stmt.bindLong(42, value.getOldGiftQuantity());
      final String _tmp_1;
      // The trace code list is turned into text by JsonListConverter before binding, and a null
      // text result is written as SQL NULL.
      _tmp_1 = JsonListConverter.traceCodesToJson(value.getCodeLibs());
      if (_tmp_1 == null) {
        stmt.bindNull(43);
      } else {
        stmt.bindString(43, _tmp_1);
      }
      // PriceID7 sits between codeLibs and ElectricFlag both here and in the column list; the
      // positions, not the names, decide where each value lands.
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
      // Slots 47 to 50 are OwnerType and the three FitMode columns, all ints widened to long.
      stmt.bindLong(47, value.getOwnerType());
      stmt.bindLong(48, value.getFitMode());
      stmt.bindLong(49, value.getFitMode7());
      stmt.bindLong(50, value.getFitMode1());
      if (value.getImageGUID() == null) {
        stmt.bindNull(51);
      } else {
        stmt.bindString(51, value.getImageGUID());
      }
      final String _tmp_2;
      // Each of the three level price lists is converted on its own, so slots 52, 53 and 54 follow
      // the order of LevelPricelist, LevelPricelist7 and LevelPricelist1 in createQuery.
      _tmp_2 = JsonListConverter.levelPricesToJson(value.getLevelPricelist());
      if (_tmp_2 == null) {
        stmt.bindNull(52);
      } else {
        stmt.bindString(52, _tmp_2);
      }
      final String _tmp_3;
      _tmp_3 = JsonListConverter.levelPricesToJson(value.getLevelPricelist7());
      if (_tmp_3 == null) {
        stmt.bindNull(53);
      } else {
        stmt.bindString(53, _tmp_3);
      }
      final String _tmp_4;
      _tmp_4 = JsonListConverter.levelPricesToJson(value.getLevelPricelist1());
      if (_tmp_4 == null) {
        stmt.bindNull(54);
      } else {
        stmt.bindString(54, _tmp_4);
      }
    }
  }

  /**
   * Delete helper for delete; Room's deletion adapter executes createQuery's statement once per
   * entity after bind and adds up the rows each execution removed.
   */
  private class DeleteDao extends EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> {
    public DeleteDao(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // Matches on PDTID alone, so an entity needs only a correct PDTID to delete its row; a PDTID
      // with no row removes nothing and adds 0 to the count.
      return "DELETE FROM `ExpandeablePDTDetail` WHERE `PDTID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
      // The single slot gets the entity's PDTID as a long.
      stmt.bindLong(1, value.getPDTID());
    }
  }

  /**
   * Update helper for update; it uses the same adapter base class as DeleteDao, which runs the
   * statement once per entity and sums the rows changed.
   */
  private class UpdateDao extends EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> {
    public UpdateDao(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // SET writes all 54 columns and the WHERE clause adds a 55th slot for the key. OR ABORT
      // makes a constraint violation stop this statement and throw, undoing that statement's
      // change before update's transaction rolls back the rest of the call.
      return "UPDATE OR ABORT `ExpandeablePDTDetail` SET `PDTID` = ?,`PDTName` = ?,`DetailID` = ?,`giftDetailID` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`ConvertFactor` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Code` = ?,`SalesPrice` = ?,`SalesPrice7` = ?,`SalesPrice1` = ?,`CostPrice` = ?,`MinPrice` = ?,`MaxPrice` = ?,`MinPrice7` = ?,`MaxPrice7` = ?,`MinPrice1` = ?,`MaxPrice1` = ?,`Quantity` = ?,`InQuantity` = ?,`ExpiringQuantity` = ?,`VInquantity` = ?,`VEInquantity` = ?,`SPQuantity` = ?,`SP2Quantity` = ?,`SP2GiftQuantity` = ?,`QUantityT` = ?,`SalesPromotion` = ?,`QUantityP` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`lackQuantity` = ?,`SalesMode` = ?,`GiftQuantity` = ?,`isEmptyBack` = ?,`VerfiyQuantity` = ?,`AdviceNumber` = ?,`oldQuantity` = ?,`oldGiftQuantity` = ?,`codeLibs` = ?,`PriceID7` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`OwnerType` = ?,`FitMode` = ?,`FitMode7` = ?,`FitMode1` = ?,`ImageGUID` = ?,`LevelPricelist` = ?,`LevelPricelist7` = ?,`LevelPricelist1` = ? WHERE `PDTID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
      // Slots 1 to 54 are filled exactly as InsertDao.bind fills them, including the null checks
      // and JSON conversions, so a stored row looks the same whether it was inserted or updated.
      stmt.bindLong(1, value.getPDTID());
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
      // Same 1 or 0 encoding for isEmptyBack as the insert side, in slot 38.
      final int _tmp;
      _tmp = value.isEmptyBack() ? 1 : 0;
      stmt.bindLong(38, _tmp);
      stmt.bindLong(39, value.getVerfiyQuantity());
      stmt.bindLong(40, value.getAdviceNumber());
      stmt.bindLong(41, value.getOldQuantity());
      stmt.bindLong(42, value.getOldGiftQuantity());
      final String _tmp_1;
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
      final String _tmp_2;
      _tmp_2 = JsonListConverter.levelPricesToJson(value.getLevelPricelist());
      if (_tmp_2 == null) {
        stmt.bindNull(52);
      } else {
        stmt.bindString(52, _tmp_2);
      }
      final String _tmp_3;
      _tmp_3 = JsonListConverter.levelPricesToJson(value.getLevelPricelist7());
      if (_tmp_3 == null) {
        stmt.bindNull(53);
      } else {
        stmt.bindString(53, _tmp_3);
      }
      final String _tmp_4;
      _tmp_4 = JsonListConverter.levelPricesToJson(value.getLevelPricelist1());
      if (_tmp_4 == null) {
        stmt.bindNull(54);
      } else {
        stmt.bindString(54, _tmp_4);
      }
      // Slot 55 is the WHERE key, given the same PDTID as slot 1; since both come from the same
      // getter, the key written equals the key matched, so an update never changes a row's PDTID.
      stmt.bindLong(55, value.getPDTID());
    }
  }

  /**
   * Parameterless statement wrapper used by deleteAll; SharedSQLiteStatement compiles
   * createQuery's text when first acquired and caches it for later calls.
   */
  private class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public String createQuery() {
      // No WHERE clause, so every row in the table is removed, and deleteAll returns how many rows
      // that was.
      final String query = "DELETE FROM ExpandeablePDTDetail";
      return query;
    }
  }
}
