/*
 * Implements InspectResult_UserTemplateDao on a RoomDatabase. Writes go through insertion,
 * deletion and update adapters or through reusable shared DELETE statements, and reads build
 * entities directly from cursors. Each write runs in its own transaction, which is marked
 * successful only after the statement returns, so a thrown exception leaves endTransaction to roll
 * it back. Both find methods acquire pooled queries, bind their arguments, decode the Items column
 * with JsonListConverter, and release cursor and query in finally.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;

import java.util.ArrayList;
import java.util.List;

public class InspectResult_UserTemplateDao_Impl implements InspectResult_UserTemplateDao {
    /**
     * Database passed to every adapter and shared statement; it also owns the transactions opened
     * by the write methods.
     */
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteStatement;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Builds each adapter and shared statement once against the same database, so their compiled
     * statements can be reused on later calls.
     */
    public InspectResult_UserTemplateDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new InspectResult_UserTemplateInsertionAdapter(this, __db);
        this.deletionAdapter = new InspectResult_UserTemplateDeletionAdapter(this, __db);
        this.updateAdapter = new InspectResult_UserTemplateUpdateAdapter(this, __db);
        this.deleteAllStatement = new InspectResult_UserTemplateDeleteAllStatement(this, __db);
        this.deleteStatement = new InspectResult_UserTemplateDeleteStatement(this, __db);
    }

    @Override
    public long[] insert(List<InspectResult_UserTemplate> items) {
        this.db.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.insertionAdapter.insertAndReturnIdsArray(items);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long[] insert(InspectResult_UserTemplate... items) {
        this.db.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.insertionAdapter.insertAndReturnIdsArray(items);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(InspectResult_UserTemplate... items) {
        this.db.beginTransaction();
        try {
            int _total = 0 + this.deletionAdapter.handleMultiple(items);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(InspectResult_UserTemplate... items) {
        this.db.beginTransaction();
        try {
            int _total = 0 + this.updateAdapter.handleMultiple(items);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even if the delete throws.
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
    public int delete(int ID) {
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            // Binding position 1 on every call overwrites whatever value a previous use of the
            // shared statement left there.
            _stmt.bindLong(1, (long) ID);
            int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public List<InspectResult_UserTemplate> find(int TemplateID, int visitProgress) {
        InspectResult_UserTemplate _item;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InspectResult_UserTemplate WHERE InspectTemplate=? AND VisitProcess=?", 2);
        _statement.bindLong(1, (long) TemplateID);
        _statement.bindLong(2, (long) visitProgress);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfInspectTemplate = _cursor.getColumnIndexOrThrow("InspectTemplate");
            int _cursorIndexOfVisitProcess = _cursor.getColumnIndexOrThrow("VisitProcess");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
            List<InspectResult_UserTemplate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _item = new InspectResult_UserTemplate();
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setInspectTemplate(_cursor.getInt(_cursorIndexOfInspectTemplate));
                _item.setVisitProcess(_cursor.getInt(_cursorIndexOfVisitProcess));
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                // Items is stored as text and decoded into the template's detail list. Name and
                // Remark come back as null when their columns are NULL.
                _item.setItems(JsonListConverter.inspectResultUserTemplateDetailsFromJson(_cursor.getString(_cursorIndexOfItems)));
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            // The pooled query goes back to Room only after the cursor it produced is closed.
            _statement.release();
        }
    }

    @Override
    public InspectResult_UserTemplate find(int ID) {
        InspectResult_UserTemplate _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InspectResult_UserTemplate WHERE ID=?", 1);
        _statement.bindLong(1, (long) ID);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfInspectTemplate = _cursor.getColumnIndexOrThrow("InspectTemplate");
            int _cursorIndexOfVisitProcess = _cursor.getColumnIndexOrThrow("VisitProcess");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("Items");
            if (_cursor.moveToFirst()) {
                _result = new InspectResult_UserTemplate();
                _result.setID(_cursor.getInt(_cursorIndexOfID));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setInspectTemplate(_cursor.getInt(_cursorIndexOfInspectTemplate));
                _result.setVisitProcess(_cursor.getInt(_cursorIndexOfVisitProcess));
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _result.setItems(JsonListConverter.inspectResultUserTemplateDetailsFromJson(_cursor.getString(_cursorIndexOfItems)));
            } else {
                _result = null;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
}
