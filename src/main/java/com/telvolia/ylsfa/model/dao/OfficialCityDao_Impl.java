/*
 * Stores and reads OfficialCity rows through Room; the constructor prepares one insert adapter and
 * one shared delete, and each public method either writes inside its own transaction or binds a
 * pooled query and hands it to the private query helper. That helper owns the cursor and the query
 * from then on, maps each row to a new OfficialCity and releases both, so a finder must not touch
 * the statement after the call. The finders filter by Level, by SuperID, by the siblings of a
 * given ID, or by Level and Name.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.OfficialCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed OfficialCity access. Writes run in transactions, and reads build a new entity per
 * row.
 */
public class OfficialCityDao_Impl implements OfficialCityDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public OfficialCityDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<OfficialCity>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a reload overwrite an existing row on a key clash instead of
                // failing the whole batch.
                return "INSERT OR REPLACE INTO `OfficialCity`(`ID`,`Name`,`SuperID`,`Level`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
                // ID, SuperID and Level are primitive ints bound directly; only Name can be null
                // and so needs the bindNull branch.
                stmt.bindLong(1, value.getID());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getSuperID());
                stmt.bindLong(4, value.getLevel());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM OfficialCity";
            }
        };
    }

    @Override
    public long[] insert(List<OfficialCity> officialCities) {
        // A throw inside the try skips setTransactionSuccessful, so endTransaction rolls back
        // every row of the list.
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(officialCities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared DELETE is acquired before the transaction and released after it ends, on
        // every path, so the next caller can reuse it.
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
    public List<OfficialCity> findByLevel(int level) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfficialCity WHERE Level=?", 1);
        _statement.bindLong(1, level);
        return query(_statement);
    }

    @Override
    public List<OfficialCity> findBySuperID(int superID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfficialCity WHERE SuperID=?", 1);
        _statement.bindLong(1, superID);
        return query(_statement);
    }

    @Override
    public List<OfficialCity> findByCur(int id) {
        // The subquery finds the row's SuperID, then the outer query returns every row with that
        // parent. With rows 5 and 6 under SuperID 1 and row 7 under 2, id 6 gives rows 5 and 6; an
        // unknown id makes the subquery NULL and matches nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfficialCity WHERE SuperID=(SELECT SuperID FROM OfficialCity WHERE ID=?)", 1);
        _statement.bindLong(1, id);
        return query(_statement);
    }

    @Override
    public List<OfficialCity> find(int level, String name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OfficialCity WHERE Level=? AND Name=?", 2);
        _statement.bindLong(1, level);
        // A null name binds NULL, which SQL never treats as equal, so the result is empty.
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        return query(_statement);
    }

    /**
     * Runs the bound query and releases it. The result is an ArrayList, because callers cast it to
     * one.
     */
    private List<OfficialCity> query(RoomSQLiteQuery _statement) {
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfSuperID = _cursor.getColumnIndexOrThrow("SuperID");
            int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("Level");
            List<OfficialCity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OfficialCity _item = new OfficialCity();
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setSuperID(_cursor.getInt(_cursorIndexOfSuperID));
                _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
