/*
 * Maps VisitTemplate objects to and from rows of the VisitTemplate table in a Room-managed SQLite
 * database, implementing VisitTemplateDao. The constructor builds reusable statement adapters for
 * insert, delete and update, plus two shared delete statements, all tied to the same RoomDatabase.
 * Each write method wraps its statement in begin, setTransactionSuccessful and end, so a throw
 * part-way rolls back every row of the call. Each read acquires a RoomSQLiteQuery, binds its
 * parameters, walks the cursor and rebuilds each entity field by field, turning 0/1 integers back
 * into booleans and the Items column back into a list through JsonListConverter. findAll instead
 * returns an RxJava Flowable that reruns its query whenever Room reports the VisitTemplate table
 * as changed.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.VisitTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VisitTemplateDao_Impl implements VisitTemplateDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against;
   * all transaction calls below go through it.
   */
  final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a template whose key already exists replaces the
   * stored row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVisitTemplate;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVisitTemplate;

  /**
   * Writes with UPDATE OR ABORT keyed on ID; a constraint violation aborts that statement and,
   * through the surrounding transaction, the whole update call.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVisitTemplate;

  /**
   * Shared statements are compiled once and handed out through acquire and release; every acquire
   * below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VisitTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitTemplate = new EntityInsertionAdapter<VisitTemplate>(__db) {
      @Override
      public String createQuery() {
        // The twelve columns here line up one-to-one with the bind indexes 1 to 12 below; adding
        // or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `VisitTemplate`(`ID`,`IsMustRelateVehicel`,`Code`,`Name`,`Remark`,`IsMustRelateRoute`,`CanTempVisit`,`IsMustSequenceCall`,`CanRepetitionCall`,`OwnerClient`,`Classify`,`Items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTemplate value) {
        // Booleans are stored as integers, true as 1 and false as 0, so a template with
        // getIsMustRelateVehicel() true puts 1 in column 2.
        stmt.bindLong(1, value.getID());
        final int _tmp;
        _tmp = value.getIsMustRelateVehicel() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings need an explicit bindNull, because binding a null through bindString is
        // not allowed; a null Code is stored as SQL NULL.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        final int _tmp_1;
        _tmp_1 = value.getIsMustRelateRoute() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCanTempVisit() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsMustSequenceCall() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCanRepetitionCall() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindLong(10, value.getOwnerClient());
        stmt.bindLong(11, value.getClassify());
        // The detail list is stored as one JSON text column; if the converter returns null, the
        // column is written as NULL.
        final String _tmp_5 = JsonListConverter.visitTemplateDetailsToJson(value.getItems());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfVisitTemplate = new EntityDeletionOrUpdateAdapter<VisitTemplate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VisitTemplate` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTemplate value) {
        // Only the ID is bound, so deletion matches on ID alone and every other field of the
        // passed object is ignored.
        stmt.bindLong(1, value.getID());
      }
    };
    this.__updateAdapterOfVisitTemplate = new EntityDeletionOrUpdateAdapter<VisitTemplate>(__db) {
      @Override
      public String createQuery() {
        // The first twelve placeholders rewrite every column, ID included, and the thirteenth is
        // the WHERE key; an object whose ID has no stored row updates nothing.
        return "UPDATE OR ABORT `VisitTemplate` SET `ID` = ?,`IsMustRelateVehicel` = ?,`Code` = ?,`Name` = ?,`Remark` = ?,`IsMustRelateRoute` = ?,`CanTempVisit` = ?,`IsMustSequenceCall` = ?,`CanRepetitionCall` = ?,`OwnerClient` = ?,`Classify` = ?,`Items` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTemplate value) {
        stmt.bindLong(1, value.getID());
        final int _tmp;
        _tmp = value.getIsMustRelateVehicel() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        final int _tmp_1;
        _tmp_1 = value.getIsMustRelateRoute() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCanTempVisit() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsMustSequenceCall() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCanRepetitionCall() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindLong(10, value.getOwnerClient());
        stmt.bindLong(11, value.getClassify());
        final String _tmp_5 = JsonListConverter.visitTemplateDetailsToJson(value.getItems());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        // The same ID is bound both as the new value and as the match key, so this update can
        // never move a row to a different ID.
        stmt.bindLong(13, value.getID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VisitTemplate";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VisitTemplate WHERE ID=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(List<VisitTemplate> value) {
    // All elements are inserted in one transaction; if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back the whole batch.
    __db.beginTransaction();
    try {
      // Returns one row id per element in input order, e.g. a list of three templates yields an
      // array of length three.
      long[] _result = __insertionAdapterOfVisitTemplate.insertAndReturnIdsArray(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(VisitTemplate... value) {
    // Same all-or-nothing transaction as the list overload, for a varargs array; an empty array
    // inserts nothing and returns an empty id array.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfVisitTemplate.insertAndReturnIdsArray(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(VisitTemplate... value) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per object and sums the affected rows; deleting three
      // templates when one was never stored returns 2.
      _total +=__deletionAdapterOfVisitTemplate.handleMultiple(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VisitTemplate... value) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums affected rows the same way; an object whose ID is absent contributes 0, so the total
      // tells how many templates actually existed.
      _total +=__updateAdapterOfVisitTemplate.handleMultiple(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so the shared statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(int visitTemplateId) {
    // Same acquire, transact, release order as deleteAll, applied to the single-ID delete
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int ID is widened to long for binding; the return is 1 when a row with that ID existed
      // and was removed, 0 when none matched.
      _stmt.bindLong(_argIndex, visitTemplateId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<List<VisitTemplate>> findAll() {
    final String _sql = "SELECT * FROM VisitTemplate";
    // No parameters are bound, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations trigger a rerun of the Callable, so any
    // write to VisitTemplate through this database makes the Flowable emit a fresh full list.
    return RxRoom.createFlowable(__db,new String[]{"VisitTemplate"}, new Callable<List<VisitTemplate>>() {
      @Override
      public List<VisitTemplate> call() throws Exception {
        // The same acquired statement is queried on every emission, which is why it is not
        // released here but only when the Callable itself is finalized.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, so the order SELECT * returns
          // does not matter; getColumnIndexOrThrow throws if a column is missing.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfIsMustRelateVehicel = _cursor.getColumnIndexOrThrow("IsMustRelateVehicel");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
          final int _cursorIndexOfIsMustRelateRoute = _cursor.getColumnIndexOrThrow("IsMustRelateRoute");
          final int _cursorIndexOfCanTempVisit = _cursor.getColumnIndexOrThrow("CanTempVisit");
          final int _cursorIndexOfIsMustSequenceCall = _cursor.getColumnIndexOrThrow("IsMustSequenceCall");
          final int _cursorIndexOfCanRepetitionCall = _cursor.getColumnIndexOrThrow("CanRepetitionCall");
          final int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
          final int _cursorIndexOfClassify = _cursor.getColumnIndexOrThrow("Classify");
          final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<VisitTemplate> _result = new ArrayList<VisitTemplate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitTemplate _item;
            _item = new VisitTemplate();
            _item.setID(_cursor.getInt(_cursorIndexOfID));
            final boolean _tmpIsMustRelateVehicel;
            // Any nonzero integer reads back as true, e.g. a stored 1 or 2 both give true, and 0
            // gives false.
            _tmpIsMustRelateVehicel = _cursor.getInt(_cursorIndexOfIsMustRelateVehicel) != 0;
            _item.setIsMustRelateVehicel(_tmpIsMustRelateVehicel);
            // getString returns null for a NULL column, so a Code stored as NULL comes back as
            // null.
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            final boolean _tmpIsMustRelateRoute;
            _tmpIsMustRelateRoute = _cursor.getInt(_cursorIndexOfIsMustRelateRoute) != 0;
            _item.setIsMustRelateRoute(_tmpIsMustRelateRoute);
            final boolean _tmpCanTempVisit;
            _tmpCanTempVisit = _cursor.getInt(_cursorIndexOfCanTempVisit) != 0;
            _item.setCanTempVisit(_tmpCanTempVisit);
            final boolean _tmpIsMustSequenceCall;
            _tmpIsMustSequenceCall = _cursor.getInt(_cursorIndexOfIsMustSequenceCall) != 0;
            _item.setIsMustSequenceCall(_tmpIsMustSequenceCall);
            final boolean _tmpCanRepetitionCall;
            _tmpCanRepetitionCall = _cursor.getInt(_cursorIndexOfCanRepetitionCall) != 0;
            _item.setCanRepetitionCall(_tmpCanRepetitionCall);
            _item.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
            _item.setClassify(_cursor.getInt(_cursorIndexOfClassify));
            final String _tmp = _cursor.getString(_cursorIndexOfItems);
            // The JSON text written by visitTemplateDetailsToJson is decoded back into the detail
            // list through the matching converter method.
            _item.setItems(JsonListConverter.visitTemplateDetailsFromJson(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query object to Room's pool once this Callable is collected, since
        // each emission above reused it.
        _statement.release();
      }
    });
  }

  @Override
  public VisitTemplate find(int visitTemplateId) {
    final String _sql = "SELECT * FROM VisitTemplate WHERE ID=?";
    // One placeholder, so the query is acquired with an argument count of 1; binding indexes start
    // at 1, as SQLite requires.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visitTemplateId);
    // Runs synchronously on the calling thread, unlike findAll, so the caller picks the thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIsMustRelateVehicel = _cursor.getColumnIndexOrThrow("IsMustRelateVehicel");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfIsMustRelateRoute = _cursor.getColumnIndexOrThrow("IsMustRelateRoute");
      final int _cursorIndexOfCanTempVisit = _cursor.getColumnIndexOrThrow("CanTempVisit");
      final int _cursorIndexOfIsMustSequenceCall = _cursor.getColumnIndexOrThrow("IsMustSequenceCall");
      final int _cursorIndexOfCanRepetitionCall = _cursor.getColumnIndexOrThrow("CanRepetitionCall");
      final int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
      final int _cursorIndexOfClassify = _cursor.getColumnIndexOrThrow("Classify");
      final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
      final VisitTemplate _result;
      // Only the first row is read; any further rows are ignored, and no match returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new VisitTemplate();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        final boolean _tmpIsMustRelateVehicel;
        _tmpIsMustRelateVehicel = _cursor.getInt(_cursorIndexOfIsMustRelateVehicel) != 0;
        _result.setIsMustRelateVehicel(_tmpIsMustRelateVehicel);
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        final boolean _tmpIsMustRelateRoute;
        _tmpIsMustRelateRoute = _cursor.getInt(_cursorIndexOfIsMustRelateRoute) != 0;
        _result.setIsMustRelateRoute(_tmpIsMustRelateRoute);
        final boolean _tmpCanTempVisit;
        _tmpCanTempVisit = _cursor.getInt(_cursorIndexOfCanTempVisit) != 0;
        _result.setCanTempVisit(_tmpCanTempVisit);
        final boolean _tmpIsMustSequenceCall;
        _tmpIsMustSequenceCall = _cursor.getInt(_cursorIndexOfIsMustSequenceCall) != 0;
        _result.setIsMustSequenceCall(_tmpIsMustSequenceCall);
        final boolean _tmpCanRepetitionCall;
        _tmpCanRepetitionCall = _cursor.getInt(_cursorIndexOfCanRepetitionCall) != 0;
        _result.setCanRepetitionCall(_tmpCanRepetitionCall);
        _result.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
        _result.setClassify(_cursor.getInt(_cursorIndexOfClassify));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItems);
        _result.setItems(JsonListConverter.visitTemplateDetailsFromJson(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both released in finally, so a throw while mapping columns still
      // frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VisitTemplate> findByOwnerClient(int ownerClient) {
    // Returns every template for that owner; an owner with no templates gets an empty list, never
    // null.
    final String _sql = "SELECT * FROM VisitTemplate WHERE OwnerClient=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerClient);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIsMustRelateVehicel = _cursor.getColumnIndexOrThrow("IsMustRelateVehicel");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfIsMustRelateRoute = _cursor.getColumnIndexOrThrow("IsMustRelateRoute");
      final int _cursorIndexOfCanTempVisit = _cursor.getColumnIndexOrThrow("CanTempVisit");
      final int _cursorIndexOfIsMustSequenceCall = _cursor.getColumnIndexOrThrow("IsMustSequenceCall");
      final int _cursorIndexOfCanRepetitionCall = _cursor.getColumnIndexOrThrow("CanRepetitionCall");
      final int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
      final int _cursorIndexOfClassify = _cursor.getColumnIndexOrThrow("Classify");
      final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
      // Presized to the row count, then filled in cursor order.
      final List<VisitTemplate> _result = new ArrayList<VisitTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitTemplate _item;
        _item = new VisitTemplate();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final boolean _tmpIsMustRelateVehicel;
        _tmpIsMustRelateVehicel = _cursor.getInt(_cursorIndexOfIsMustRelateVehicel) != 0;
        _item.setIsMustRelateVehicel(_tmpIsMustRelateVehicel);
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        final boolean _tmpIsMustRelateRoute;
        _tmpIsMustRelateRoute = _cursor.getInt(_cursorIndexOfIsMustRelateRoute) != 0;
        _item.setIsMustRelateRoute(_tmpIsMustRelateRoute);
        final boolean _tmpCanTempVisit;
        _tmpCanTempVisit = _cursor.getInt(_cursorIndexOfCanTempVisit) != 0;
        _item.setCanTempVisit(_tmpCanTempVisit);
        final boolean _tmpIsMustSequenceCall;
        _tmpIsMustSequenceCall = _cursor.getInt(_cursorIndexOfIsMustSequenceCall) != 0;
        _item.setIsMustSequenceCall(_tmpIsMustSequenceCall);
        final boolean _tmpCanRepetitionCall;
        _tmpCanRepetitionCall = _cursor.getInt(_cursorIndexOfCanRepetitionCall) != 0;
        _item.setCanRepetitionCall(_tmpCanRepetitionCall);
        _item.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
        _item.setClassify(_cursor.getInt(_cursorIndexOfClassify));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(JsonListConverter.visitTemplateDetailsFromJson(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VisitTemplate findByCode(String visitTemplateCode) {
    final String _sql = "SELECT * FROM VisitTemplate WHERE Code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL, and since Code=NULL is never true in SQL, a null argument
    // always finds nothing and returns null.
    if (visitTemplateCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitTemplateCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIsMustRelateVehicel = _cursor.getColumnIndexOrThrow("IsMustRelateVehicel");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfIsMustRelateRoute = _cursor.getColumnIndexOrThrow("IsMustRelateRoute");
      final int _cursorIndexOfCanTempVisit = _cursor.getColumnIndexOrThrow("CanTempVisit");
      final int _cursorIndexOfIsMustSequenceCall = _cursor.getColumnIndexOrThrow("IsMustSequenceCall");
      final int _cursorIndexOfCanRepetitionCall = _cursor.getColumnIndexOrThrow("CanRepetitionCall");
      final int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
      final int _cursorIndexOfClassify = _cursor.getColumnIndexOrThrow("Classify");
      final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
      final VisitTemplate _result;
      // Reads only the first matching row; if several rows share a Code, which one comes first is
      // left to SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new VisitTemplate();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        final boolean _tmpIsMustRelateVehicel;
        _tmpIsMustRelateVehicel = _cursor.getInt(_cursorIndexOfIsMustRelateVehicel) != 0;
        _result.setIsMustRelateVehicel(_tmpIsMustRelateVehicel);
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        final boolean _tmpIsMustRelateRoute;
        _tmpIsMustRelateRoute = _cursor.getInt(_cursorIndexOfIsMustRelateRoute) != 0;
        _result.setIsMustRelateRoute(_tmpIsMustRelateRoute);
        final boolean _tmpCanTempVisit;
        _tmpCanTempVisit = _cursor.getInt(_cursorIndexOfCanTempVisit) != 0;
        _result.setCanTempVisit(_tmpCanTempVisit);
        final boolean _tmpIsMustSequenceCall;
        _tmpIsMustSequenceCall = _cursor.getInt(_cursorIndexOfIsMustSequenceCall) != 0;
        _result.setIsMustSequenceCall(_tmpIsMustSequenceCall);
        final boolean _tmpCanRepetitionCall;
        _tmpCanRepetitionCall = _cursor.getInt(_cursorIndexOfCanRepetitionCall) != 0;
        _result.setCanRepetitionCall(_tmpCanRepetitionCall);
        _result.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
        _result.setClassify(_cursor.getInt(_cursorIndexOfClassify));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItems);
        _result.setItems(JsonListConverter.visitTemplateDetailsFromJson(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VisitTemplate> findTemplateByParams(List<String> codes) {
    // The IN list gets one placeholder per code, e.g. the codes A, B and C produce "SELECT * FROM
    // VisitTemplate WHERE Code IN(?,?,?)" with three bound arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VisitTemplate WHERE Code IN(");
    final int _inputSize = codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the IN list holds the query's only
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
      // Null elements are bound as NULL, and these match no row, because NULL is never equal to
      // anything in SQL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index moves once per element, so the nth code fills the nth placeholder.
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIsMustRelateVehicel = _cursor.getColumnIndexOrThrow("IsMustRelateVehicel");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfIsMustRelateRoute = _cursor.getColumnIndexOrThrow("IsMustRelateRoute");
      final int _cursorIndexOfCanTempVisit = _cursor.getColumnIndexOrThrow("CanTempVisit");
      final int _cursorIndexOfIsMustSequenceCall = _cursor.getColumnIndexOrThrow("IsMustSequenceCall");
      final int _cursorIndexOfCanRepetitionCall = _cursor.getColumnIndexOrThrow("CanRepetitionCall");
      final int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
      final int _cursorIndexOfClassify = _cursor.getColumnIndexOrThrow("Classify");
      final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
      // Rows come back in SQLite's order, not in the order of codes; passing the same code twice
      // still returns each matching row once, since IN tests membership.
      final List<VisitTemplate> _result = new ArrayList<VisitTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named with a suffix so it does not clash with the loop variable used while binding codes
        // above.
        final VisitTemplate _item_1;
        _item_1 = new VisitTemplate();
        _item_1.setID(_cursor.getInt(_cursorIndexOfID));
        final boolean _tmpIsMustRelateVehicel;
        _tmpIsMustRelateVehicel = _cursor.getInt(_cursorIndexOfIsMustRelateVehicel) != 0;
        _item_1.setIsMustRelateVehicel(_tmpIsMustRelateVehicel);
        _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setRemark(_cursor.getString(_cursorIndexOfRemark));
        final boolean _tmpIsMustRelateRoute;
        _tmpIsMustRelateRoute = _cursor.getInt(_cursorIndexOfIsMustRelateRoute) != 0;
        _item_1.setIsMustRelateRoute(_tmpIsMustRelateRoute);
        final boolean _tmpCanTempVisit;
        _tmpCanTempVisit = _cursor.getInt(_cursorIndexOfCanTempVisit) != 0;
        _item_1.setCanTempVisit(_tmpCanTempVisit);
        final boolean _tmpIsMustSequenceCall;
        _tmpIsMustSequenceCall = _cursor.getInt(_cursorIndexOfIsMustSequenceCall) != 0;
        _item_1.setIsMustSequenceCall(_tmpIsMustSequenceCall);
        final boolean _tmpCanRepetitionCall;
        _tmpCanRepetitionCall = _cursor.getInt(_cursorIndexOfCanRepetitionCall) != 0;
        _item_1.setCanRepetitionCall(_tmpCanRepetitionCall);
        _item_1.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
        _item_1.setClassify(_cursor.getInt(_cursorIndexOfClassify));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItems);
        _item_1.setItems(JsonListConverter.visitTemplateDetailsFromJson(_tmp));
        _result.add(_item_1);
      }
      // Each returned template is a new object built from the cursor; changing it does not touch
      // the stored row until update or insert is called.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
