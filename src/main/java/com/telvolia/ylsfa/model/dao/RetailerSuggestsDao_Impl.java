/*
 * Stores, clears and reads back RetailerSuggests rows. The constructor builds the insertion
 * adapter and the shared DELETE statement once. The insert and deleteAll methods each run inside
 * their own transaction and commit only if the statement completes. findAll acquires a fresh query
 * on each call and maps every cursor row to a new RetailerSuggests object.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.RetailerSuggests;

import java.util.ArrayList;
import java.util.List;

public class RetailerSuggestsDao_Impl implements RetailerSuggestsDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public RetailerSuggestsDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // All five columns are bound with bindLong and have no null branch. The placeholder index
        // follows the column order of the INSERT, so adding a column means updating both the query
        // string and these indices.
        this.insertionAdapter = new EntityInsertionAdapter<RetailerSuggests>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RetailerSuggests`(`ProductID`,`AdviceNumber`,`PreDayInventory`,`SafeDifference`,`BigOrderRemain`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RetailerSuggests value) {
                stmt.bindLong(1, value.getProductID());
                stmt.bindLong(2, value.getAdviceNumber());
                stmt.bindLong(3, value.getPreDayInventory());
                stmt.bindLong(4, value.getSafeDifference());
                stmt.bindLong(5, value.getBigOrderRemain());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RetailerSuggests";
            }
        };
    }

    @Override
    public long[] insert(List<RetailerSuggests> retailerSuggests) {
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(retailerSuggests);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long[] insert(RetailerSuggests... retailerSuggests) {
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(retailerSuggests);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block, so it is handed back even when executeUpdateDelete
        // throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<RetailerSuggests> findAll() {
        // With 0 bound arguments the query is always the same, and the cursor and statement are
        // both released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RetailerSuggests", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            // getColumnIndexOrThrow fails with an exception as soon as a column is missing, so a
            // schema mismatch surfaces before any row is read rather than as silently wrong
            // values.
            int _cursorIndexOfProductID = _cursor.getColumnIndexOrThrow("ProductID");
            int _cursorIndexOfAdviceNumber = _cursor.getColumnIndexOrThrow("AdviceNumber");
            int _cursorIndexOfPreDayInventory = _cursor.getColumnIndexOrThrow("PreDayInventory");
            int _cursorIndexOfSafeDifference = _cursor.getColumnIndexOrThrow("SafeDifference");
            int _cursorIndexOfBigOrderRemain = _cursor.getColumnIndexOrThrow("BigOrderRemain");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            List<RetailerSuggests> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                RetailerSuggests _item = new RetailerSuggests();
                _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
                _item.setAdviceNumber(_cursor.getInt(_cursorIndexOfAdviceNumber));
                _item.setPreDayInventory(_cursor.getInt(_cursorIndexOfPreDayInventory));
                _item.setSafeDifference(_cursor.getInt(_cursorIndexOfSafeDifference));
                _item.setBigOrderRemain(_cursor.getInt(_cursorIndexOfBigOrderRemain));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
