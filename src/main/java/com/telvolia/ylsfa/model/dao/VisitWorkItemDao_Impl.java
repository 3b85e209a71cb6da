/*
 * Stores VisitWorkItem objects as rows of the VisitWorkItem SQLite table through Room and reads
 * them back. The constructor builds each write adapter and shared statement once. Writes bind the
 * sixteen columns in a fixed order and turn nested objects and lists into strings through
 * ObjectStringConverter and JsonListConverter; reads undo this column by column. Each write runs
 * in its own transaction on the shared RoomDatabase and commits only if no exception is thrown.
 * Rows are picked by VisitGUID alone, by VisitGUID plus ProcessCode, or by those two plus
 * WorkTime, depending on the method.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.db.json.ObjectStringConverter;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of VisitWorkItemDao. The unchecked warning is silenced because the adapter
 * fields are declared with raw types while their instances are typed to VisitWorkItem.
 */
@SuppressWarnings("unchecked")
public class VisitWorkItemDao_Impl implements VisitWorkItemDao {
  /**
   * Database that every statement below runs against and whose transaction methods wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert-or-replace statement used by insert and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVisitWorkItem;

  /**
   * Deletes rows matching an item's VisitGUID, ProcessCode and WorkTime; used by
   * delete(VisitWorkItem...).
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVisitWorkItem;

  /**
   * Rewrites every column of the rows that match an item's VisitGUID, ProcessCode and WorkTime;
   * used by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVisitWorkItem;

  /**
   * Reusable statement that deletes every row of one visit; taken and given back around each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes the rows of one visit with one process code; taken and given
   * back around each delete(String, String) call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the adapter and statement objects; no SQL is run until a DAO method is called.
   */
  public VisitWorkItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitWorkItem = new EntityInsertionAdapter<VisitWorkItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row breaks a uniqueness constraint on the table, the old
        // row is removed and the new one is inserted instead of failing. Placeholders 1 to 16
        // follow the column list, so a new column needs a change here, in bind below, in the
        // update adapter and in both read methods.
        return "INSERT OR REPLACE INTO `VisitWorkItem`(`WorkItemID`,`ProcessCode`,`ProcessName`,`WorkTime`,`EndTime`,`InsertTime`,`JD`,`VisitGUID`,`DisplayChecks`,`EQs`,`InventoryCheck`,`Promotions`,`IssueLog`,`InspectResults`,`Atts`,`Remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitWorkItem value) {
        // WorkItemID is read as a primitive, so it is always bound and never NULL.
        stmt.bindLong(1, value.getWorkItemID());
        if (value.getProcessCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProcessCode());
        }
        if (value.getProcessName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessName());
        }
        if (value.getWorkTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getInsertTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsertTime());
        }
        final String _tmp;
        // Nested objects are stored as one string column; if the converter returns null, the
        // column gets SQL NULL instead.
        _tmp = ObjectStringConverter.objectToString(value.getJD());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getVisitGUID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVisitGUID());
        }
        final String _tmp_1;
        // List fields are stored as JSON text, one converter per element type, and read back by
        // the matching FromJson call in findAll and find.
        _tmp_1 = JsonListConverter.displayChecksToJson(value.getDisplayChecks());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = JsonListConverter.visitEqsToJson(value.getEQs());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ObjectStringConverter.objectToString(value.getInventoryCheck());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = JsonListConverter.promotionsToJson(value.getPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ObjectStringConverter.objectToString(value.getIssueLog());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = JsonListConverter.inspectResultsToJson(value.getInspectResults());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = JsonListConverter.attachmentsToJson(value.getAtts());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
      }
    };
    this.__deletionAdapterOfVisitWorkItem = new EntityDeletionOrUpdateAdapter<VisitWorkItem>(__db) {
      @Override
      public String createQuery() {
        // An item is found by three values and not by WorkItemID, so deleting needs the item's
        // VisitGUID, ProcessCode and WorkTime as they are stored.
        return "DELETE FROM `VisitWorkItem` WHERE `VisitGUID` = ? AND `ProcessCode` = ? AND `WorkTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitWorkItem value) {
        // A null value binds NULL, and in SQL "= NULL" is never true, so an item with a null
        // VisitGUID, ProcessCode or WorkTime deletes no row.
        if (value.getVisitGUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitGUID());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProcessCode());
        }
        if (value.getWorkTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkTime());
        }
      }
    };
    this.__updateAdapterOfVisitWorkItem = new EntityDeletionOrUpdateAdapter<VisitWorkItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, so the
        // transaction in update is rolled back and no other item in the same call is saved.
        return "UPDATE OR ABORT `VisitWorkItem` SET `WorkItemID` = ?,`ProcessCode` = ?,`ProcessName` = ?,`WorkTime` = ?,`EndTime` = ?,`InsertTime` = ?,`JD` = ?,`VisitGUID` = ?,`DisplayChecks` = ?,`EQs` = ?,`InventoryCheck` = ?,`Promotions` = ?,`IssueLog` = ?,`InspectResults` = ?,`Atts` = ?,`Remark` = ? WHERE `VisitGUID` = ? AND `ProcessCode` = ? AND `WorkTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitWorkItem value) {
        // Positions 1 to 16 are bound exactly as in the insertion adapter.
        stmt.bindLong(1, value.getWorkItemID());
        if (value.getProcessCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProcessCode());
        }
        if (value.getProcessName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessName());
        }
        if (value.getWorkTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getInsertTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsertTime());
        }
        final String _tmp;
        _tmp = ObjectStringConverter.objectToString(value.getJD());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getVisitGUID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVisitGUID());
        }
        final String _tmp_1;
        _tmp_1 = JsonListConverter.displayChecksToJson(value.getDisplayChecks());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = JsonListConverter.visitEqsToJson(value.getEQs());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ObjectStringConverter.objectToString(value.getInventoryCheck());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = JsonListConverter.promotionsToJson(value.getPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ObjectStringConverter.objectToString(value.getIssueLog());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = JsonListConverter.inspectResultsToJson(value.getInspectResults());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = JsonListConverter.attachmentsToJson(value.getAtts());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
        // The WHERE values 17 to 19 come from the same object as the new values. If a caller
        // changes WorkTime from A to B and then calls update, the statement looks for rows whose
        // WorkTime is already B, not A, so the old row stays unchanged.
        if (value.getVisitGUID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVisitGUID());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProcessCode());
        }
        if (value.getWorkTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWorkTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all work items of one visit, whatever their process code.
        final String _query = "DELETE FROM VisitWorkItem WHERE VisitGUID=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the items of one visit that have one process code, across all work times.
        final String _query = "DELETE FROM VisitWorkItem WHERE VisitGUID=? AND ProcessCode=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<VisitWorkItem> items) {
    // If anything throws before setTransactionSuccessful, endTransaction in the finally block
    // rolls back the whole batch, so either all items are written or none.
    __db.beginTransaction();
    try {
      // Returns one SQLite row id per item, in the list's order; an empty list gives an empty
      // array.
      long[] _result = __insertionAdapterOfVisitWorkItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(VisitWorkItem... items) {
    __db.beginTransaction();
    try {
      // Same as insertAll, for items passed one by one or as an array.
      long[] _result = __insertionAdapterOfVisitWorkItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(VisitWorkItem... items) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and adds up the changed rows; an item that
      // matches nothing adds 0, and two items with the same key count the row only once.
      _total += __deletionAdapterOfVisitWorkItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VisitWorkItem... items) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The total counts rows, not items: an item whose key matches nothing adds 0, and one key
      // shared by several rows adds each of them.
      _total += __updateAdapterOfVisitWorkItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final String visitGUID) {
    // The shared statement is taken before the transaction starts and given back in finally only
    // after endTransaction, so it can be reused by the next call even if this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null visitGUID binds NULL, which matches no row, so the result is 0.
      if (visitGUID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, visitGUID);
      }
      // Returns how many rows were deleted; 0 when the visit has no items.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(final String visitGUID, final String processCode) {
    // Same take-and-give-back pattern as deleteAll, with two parameters.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (visitGUID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, visitGUID);
      }
      // The second placeholder is ProcessCode; the index must follow the order of the ? marks in
      // the SQL.
      _argIndex = 2;
      if (processCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, processCode);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<VisitWorkItem> findAll(String visitGUID) {
    // WorkTime is stored as text, so rows are sorted by text comparison: a value starting "10"
    // sorts before one starting "9" unless the stored format pads its digits.
    final String _sql = "SELECT * FROM VisitWorkItem WHERE VisitGUID=? ORDER BY WorkTime";
    // Takes a query object with room for one argument from Room's pool; release in finally gives
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitGUID);
    }
    // The cursor is closed and the query released in finally even if mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table has no column with that name.
      final int _cursorIndexOfWorkItemID = _cursor.getColumnIndexOrThrow("WorkItemID");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      final int _cursorIndexOfProcessName = _cursor.getColumnIndexOrThrow("ProcessName");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("WorkTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("EndTime");
      final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("InsertTime");
      final int _cursorIndexOfJD = _cursor.getColumnIndexOrThrow("JD");
      final int _cursorIndexOfVisitGUID = _cursor.getColumnIndexOrThrow("VisitGUID");
      final int _cursorIndexOfDisplayChecks = _cursor.getColumnIndexOrThrow("DisplayChecks");
      final int _cursorIndexOfEQs = _cursor.getColumnIndexOrThrow("EQs");
      final int _cursorIndexOfInventoryCheck = _cursor.getColumnIndexOrThrow("InventoryCheck");
      final int _cursorIndexOfPromotions = _cursor.getColumnIndexOrThrow("Promotions");
      final int _cursorIndexOfIssueLog = _cursor.getColumnIndexOrThrow("IssueLog");
      final int _cursorIndexOfInspectResults = _cursor.getColumnIndexOrThrow("InspectResults");
      final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      // The list is sized to the row count up front; no matching rows gives an empty list, never
      // null.
      final List<VisitWorkItem> _result = new ArrayList<VisitWorkItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitWorkItem _item;
        _item = new VisitWorkItem();
        _item.setWorkItemID(_cursor.getInt(_cursorIndexOfWorkItemID));
        _item.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _item.setProcessName(_cursor.getString(_cursorIndexOfProcessName));
        _item.setWorkTime(_cursor.getString(_cursorIndexOfWorkTime));
        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _item.setInsertTime(_cursor.getString(_cursorIndexOfInsertTime));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfJD);
        // The stored string is turned back into the nested object by the converter that matches
        // objectToString on the write side.
        _item.setJD(ObjectStringConverter.stringToJD(_tmp));
        _item.setVisitGUID(_cursor.getString(_cursorIndexOfVisitGUID));
        // List columns are parsed from JSON with the converter matching the one used when binding.
        _item.setDisplayChecks(JsonListConverter.displayChecksFromJson(_cursor.getString(_cursorIndexOfDisplayChecks)));
        _item.setEQs(JsonListConverter.visitEqsFromJson(_cursor.getString(_cursorIndexOfEQs)));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInventoryCheck);
        _item.setInventoryCheck(ObjectStringConverter.stringToInventoryCheck(_tmp_1));
        _item.setPromotions(JsonListConverter.promotionsFromJson(_cursor.getString(_cursorIndexOfPromotions)));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIssueLog);
        _item.setIssueLog(ObjectStringConverter.stringToIssueLog(_tmp_2));
        _item.setInspectResults(JsonListConverter.inspectResultsFromJson(_cursor.getString(_cursorIndexOfInspectResults)));
        _item.setAtts(JsonListConverter.attachmentsFromJson(_cursor.getString(_cursorIndexOfAtts)));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VisitWorkItem find(String visitGUID, String processCode) {
    // There is no ORDER BY, so if several work times exist for this visit and process code, which
    // row comes first is not defined.
    final String _sql = "SELECT * FROM VisitWorkItem WHERE VisitGUID=? AND ProcessCode=?";
    // Two arguments are reserved, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (visitGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitGUID);
    }
    _argIndex = 2;
    if (processCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same column lookup as in findAll.
      final int _cursorIndexOfWorkItemID = _cursor.getColumnIndexOrThrow("WorkItemID");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("ProcessCode");
      final int _cursorIndexOfProcessName = _cursor.getColumnIndexOrThrow("ProcessName");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("WorkTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("EndTime");
      final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("InsertTime");
      final int _cursorIndexOfJD = _cursor.getColumnIndexOrThrow("JD");
      final int _cursorIndexOfVisitGUID = _cursor.getColumnIndexOrThrow("VisitGUID");
      final int _cursorIndexOfDisplayChecks = _cursor.getColumnIndexOrThrow("DisplayChecks");
      final int _cursorIndexOfEQs = _cursor.getColumnIndexOrThrow("EQs");
      final int _cursorIndexOfInventoryCheck = _cursor.getColumnIndexOrThrow("InventoryCheck");
      final int _cursorIndexOfPromotions = _cursor.getColumnIndexOrThrow("Promotions");
      final int _cursorIndexOfIssueLog = _cursor.getColumnIndexOrThrow("IssueLog");
      final int _cursorIndexOfInspectResults = _cursor.getColumnIndexOrThrow("InspectResults");
      final int _cursorIndexOfAtts = _cursor.getColumnIndexOrThrow("Atts");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final VisitWorkItem _result;
      // Only the first row is mapped; if no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new VisitWorkItem();
        _result.setWorkItemID(_cursor.getInt(_cursorIndexOfWorkItemID));
        _result.setProcessCode(_cursor.getString(_cursorIndexOfProcessCode));
        _result.setProcessName(_cursor.getString(_cursorIndexOfProcessName));
        _result.setWorkTime(_cursor.getString(_cursorIndexOfWorkTime));
        _result.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _result.setInsertTime(_cursor.getString(_cursorIndexOfInsertTime));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfJD);
        // The nested columns are rebuilt through the same converters as in findAll, so both read
        // paths stay in step with the write adapters.
        _result.setJD(ObjectStringConverter.stringToJD(_tmp));
        _result.setVisitGUID(_cursor.getString(_cursorIndexOfVisitGUID));
        _result.setDisplayChecks(JsonListConverter.displayChecksFromJson(_cursor.getString(_cursorIndexOfDisplayChecks)));
        _result.setEQs(JsonListConverter.visitEqsFromJson(_cursor.getString(_cursorIndexOfEQs)));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInventoryCheck);
        _result.setInventoryCheck(ObjectStringConverter.stringToInventoryCheck(_tmp_1));
        _result.setPromotions(JsonListConverter.promotionsFromJson(_cursor.getString(_cursorIndexOfPromotions)));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIssueLog);
        _result.setIssueLog(ObjectStringConverter.stringToIssueLog(_tmp_2));
        _result.setInspectResults(JsonListConverter.inspectResultsFromJson(_cursor.getString(_cursorIndexOfInspectResults)));
        _result.setAtts(JsonListConverter.attachmentsFromJson(_cursor.getString(_cursorIndexOfAtts)));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }
}
