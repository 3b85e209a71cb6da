/*
 * Stores and reads DicDataItem rows through Room: the constructor builds one insert adapter and
 * one shared delete statement, and each public method borrows a pooled statement or a cursor and
 * gives it back in a finally block. The insert and the full delete each run in their own
 * transaction, so a failure part way leaves the table as it was. find binds its table name, walks
 * the cursor and copies each row into a new DicDataItem.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.DicDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed DicDataItem access. Writes run in transactions, and reads build a new entity per
 * row.
 */
public class DicDataItemDao_Impl implements DicDataItemDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public DicDataItemDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // Binds the five columns in the order the INSERT lists them; a null String field is bound
        // as SQL NULL instead of being passed to bindString.
        this.insertionAdapter = new EntityInsertionAdapter<DicDataItem>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key overwrite it, so
                // loading the same dictionary twice updates rows instead of failing.
                return "INSERT OR REPLACE INTO `DicDataItem`(`ID`,`Name`,`Value`,`DicTableName`,`Remark`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DicDataItem value) {
                stmt.bindLong(1, value.getID());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getDicTableName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDicTableName());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DicDataItem";
            }
        };
    }

    @Override
    public long[] insert(List<DicDataItem> dicDataItems) {
        // If insertAndReturnIdsArray throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back the whole list, so no partial batch is kept; on success the
        // array holds one row ID per item, in list order.
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(dicDataItems);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The compiled DELETE is shared across calls, so it is released after the transaction
        // ends, even on failure, which lets the next call reuse it.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // Returns how many rows were removed, 0 for an empty table.
            int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<DicDataItem> find(String dicTableName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DicDataItem WHERE DicTableName=?", 1);
        // A null name binds NULL, and in SQL DicTableName=NULL is never true, so the result is an
        // empty list, not an error.
        if (dicTableName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, dicTableName);
        }
        Cursor _cursor = this.db.query(_statement);
        try {
            // Columns are looked up by name once before the loop; a missing column throws here,
            // before any row is read.
            int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Value");
            int _cursorIndexOfDicTableName = _cursor.getColumnIndexOrThrow("DicTableName");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            // An ArrayList, because callers cast the result to ArrayList.
            List<DicDataItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DicDataItem _item = new DicDataItem();
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setValue(_cursor.getString(_cursorIndexOfValue));
                _item.setDicTableName(_cursor.getString(_cursorIndexOfDicTableName));
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query runs on every path, including when
            // a getter throws.
            _cursor.close();
            _statement.release();
        }
    }
}
