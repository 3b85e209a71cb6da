/*
 * Stores and reads Picture records in the Picture table of a Room SQLite database, implementing
 * PictureDao. The constructor builds, once per instance, the adapters and reusable statements that
 * the write methods borrow, and all of them share the RoomDatabase held in __db. Each write runs
 * in a transaction that commits only if setTransactionSuccessful is reached, so a failure part-way
 * through a batch rolls the whole batch back. Reads bind arguments into a pooled query, copy each
 * cursor row column by column into a new Picture, then close the cursor and return the query to
 * its pool. findUpLoadPicture instead returns a stream that re-runs its query whenever the Picture
 * table changes.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method goes through __db, and each write opens its own transaction, so callers need not
 * open one.
 */
public class PictureDao_Impl implements PictureDao {
  /**
   * Shared by every adapter and method; writes run their transactions on it and reads query
   * through it.
   */
  final RoomDatabase __db;

  /**
   * Writes all ten columns with INSERT OR REPLACE, so a Picture whose key matches a stored row
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPicture;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPicture;

  /**
   * Rewrites every column of the row found by the entity's current Guid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPicture;

  /**
   * Each of these holds one compiled statement that acquire hands out and release returns, so the
   * same SQL is not recompiled on every call; a method must release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  /**
   * Builds each adapter and shared statement once; they supply their SQL through createQuery and
   * live as long as this DAO.
   */
  public PictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the bind positions below: Guid is 1, ProcessCode is 10.
        return "INSERT OR REPLACE INTO `Picture`(`Guid`,`RelateType`,`RelateID`,`FillName`,`FilePath`,`IsUpload`,`Remark`,`UpError`,`VisitGuid`,`ProcessCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        // Nullable string columns bind NULL explicitly; the int columns RelateType, RelateID and
        // IsUpload go through bindLong and have no null case.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
      }
    };
    this.__deletionAdapterOfPicture = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // Only the Guid is used, so other fields of the passed Picture are ignored; a Picture
        // whose Guid is not stored deletes nothing.
        return "DELETE FROM `Picture` WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfPicture = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, which ends the
        // enclosing transaction without a commit.
        return "UPDATE OR ABORT `Picture` SET `Guid` = ?,`RelateType` = ?,`RelateID` = ?,`FillName` = ?,`FilePath` = ?,`IsUpload` = ?,`Remark` = ?,`UpError` = ?,`VisitGuid` = ?,`ProcessCode` = ? WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        // Positions 1 to 10 mirror the insert binding; position 11 binds the Guid again for the
        // WHERE clause.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
        // The same Guid value goes into both the SET and the WHERE, so this update can never
        // change a row's Guid; a Picture with Guid g rewrites only the row keyed g.
        if (value.getGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Picture";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value is the first placeholder and the old value the second, the reverse of the
        // method's parameter order.
        final String _query = "UPDATE Picture SET IsUpload=? WHERE IsUpload=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // RelateID is set first and VisitGuid selects the rows, matching the bind order in the
        // two-argument update below.
        final String _query = "UPDATE Picture SET RelateID=? WHERE VisitGuid=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<Picture> list) {
    // One transaction around the batch makes it all-or-nothing; if any row throws, endTransaction
    // runs without setTransactionSuccessful and nothing is kept.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of each inserted row in the list's order, e.g. three Pictures
      // give a three-element array.
      long[] _result = __insertionAdapterOfPicture.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final Picture... list) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfPicture.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Picture... list) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per Picture and sums the changed-row counts, so the
      // total counts only Pictures whose Guid was found.
      _total += __deletionAdapterOfPicture.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<Picture> list) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfPicture.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Picture... list) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows changed per Picture; a Picture whose Guid is not stored adds 0, so the
      // result can be below list.length.
      _total += __updateAdapterOfPicture.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int update(final int oldIsUpload, final int newIsUpload) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // newIsUpload goes to position 1 (SET) and oldIsUpload to position 2 (WHERE); swapping these
      // would reverse the move.
      _stmt.bindLong(_argIndex, newIsUpload);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, oldIsUpload);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public int update(final int RelateID, final String VisitGuid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, RelateID);
      _argIndex = 2;
      // A null VisitGuid binds NULL, and VisitGuid=NULL is never true in SQL, so no row changes
      // and 0 is returned.
      if (VisitGuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, VisitGuid);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  @Override
  public List<Picture> findAll() {
    final String _sql = "SELECT * FROM Picture";
    // No arguments are bound; the pooled query is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; a missing column throws here rather
      // than on each row.
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
      final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
      final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
      final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
      final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      // Capacity is sized from the row count; an empty table yields an empty list, never null.
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
        _item.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
        _item.setFillName(_cursor.getString(_cursorIndexOfFillName));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setUpError(_cursor.getString(_cursorIndexOfUpError));
        _item.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
        _item.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Picture find(final String Guid) {
    final String _sql = "SELECT * FROM Picture WHERE Guid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Guid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
      final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
      final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
      final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
      final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      final Picture _result;
      // moveToFirst fails only on an empty result, which is the one path to the null return.
      if(_cursor.moveToFirst()) {
        _result = new Picture();
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
        _result.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
        _result.setFillName(_cursor.getString(_cursorIndexOfFillName));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setUpError(_cursor.getString(_cursorIndexOfUpError));
        _result.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
        _result.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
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
  public List<Picture> find(final String... codes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Picture WHERE Guid IN(");
    final int _inputSize = codes.length;
    // appendPlaceholders writes one ? per code, separated by commas, e.g. three codes give
    // IN(?,?,?) and an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds codes at positions 1 to n in array order; a null element binds NULL, which matches no
    // row.
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
      final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
      final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
      final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
      final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      // Rows are not necessarily in the order of codes, and a Guid with no stored row is simply
      // absent from the list.
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Picture _item_1;
        _item_1 = new Picture();
        _item_1.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item_1.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
        _item_1.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
        _item_1.setFillName(_cursor.getString(_cursorIndexOfFillName));
        _item_1.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item_1.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
        _item_1.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item_1.setUpError(_cursor.getString(_cursorIndexOfUpError));
        _item_1.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
        _item_1.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> find(final int upload) {
    final String _sql = "SELECT * FROM Picture WHERE IsUpload=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, upload);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
      final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
      final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
      final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
      final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
        _item.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
        _item.setFillName(_cursor.getString(_cursorIndexOfFillName));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setUpError(_cursor.getString(_cursorIndexOfUpError));
        _item.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
        _item.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> find(final int relateTypes, final int upload, final int relateIds) {
    final String _sql = "SELECT * FROM Picture WHERE RelateType=? and IsUpload=? and RelateID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, relateTypes);
    _argIndex = 2;
    _statement.bindLong(_argIndex, upload);
    _argIndex = 3;
    _statement.bindLong(_argIndex, relateIds);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
      final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
      final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
      final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
      final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
      final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
        _item.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
        _item.setFillName(_cursor.getString(_cursorIndexOfFillName));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setUpError(_cursor.getString(_cursorIndexOfUpError));
        _item.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
        _item.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Picture> findUpLoadPicture() {
    final String _sql = "SELECT * FROM Picture WHERE RelateID>0 and IsUpload=0 LIMIT 1";
    // Acquired once and reused by every run of call below, so it cannot be released when this
    // method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells RxRoom which table's changes should re-run the query.
    return RxRoom.createFlowable(__db, new String[]{"Picture"}, new Callable<Picture>() {
      @Override
      public Picture call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("Guid");
          final int _cursorIndexOfRelateType = _cursor.getColumnIndexOrThrow("RelateType");
          final int _cursorIndexOfRelateID = _cursor.getColumnIndexOrThrow("RelateID");
          final int _cursorIndexOfFillName = _cursor.getColumnIndexOrThrow("FillName");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("FilePath");
          final int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("IsUpload");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
          final int _cursorIndexOfUpError = _cursor.getColumnIndexOrThrow("UpError");
          final int _cursorIndexOfVisitGuid = _cursor.getColumnIndexOrThrow("VisitGuid");
          final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
          final Picture _result;
          // An empty result makes this run produce null instead of a Picture.
          if(_cursor.moveToFirst()) {
            _result = new Picture();
            _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
            _result.setRelateType(_cursor.getInt(_cursorIndexOfRelateType));
            _result.setRelateID(_cursor.getInt(_cursorIndexOfRelateID));
            _result.setFillName(_cursor.getString(_cursorIndexOfFillName));
            _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _result.setIsUpload(_cursor.getInt(_cursorIndexOfIsUpload));
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setUpError(_cursor.getString(_cursorIndexOfUpError));
            _result.setVisitGuid(_cursor.getString(_cursorIndexOfVisitGuid));
            _result.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays alive for later emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countUpLoadPicture() {
    // This filter is wider than the RelateID>0 of findUpLoadPicture, so the count can include rows
    // that stream never returns.
    final String _sql = "SELECT COUNT(*) FROM Picture WHERE (RelateType in (1,2,3) or RelateID>0) and IsUpload=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row, so the 0 fallback covers only an empty cursor.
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
  public int delete(final String... codes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Picture WHERE Guid IN(");
    final int _inputSize = codes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call rather than shared, because its placeholder count follows
    // codes.length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Arguments are bound before the transaction starts; a null code binds NULL and removes
    // nothing.
    int _argIndex = 1;
    for (String _item : codes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The single DELETE runs in its own transaction, committed only if executeUpdateDelete returns
    // normally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
