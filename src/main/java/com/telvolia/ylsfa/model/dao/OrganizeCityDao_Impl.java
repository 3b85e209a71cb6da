/*
 * Stores and reads OrganizeCity rows through Room, where each row links to its parent by SuperID.
 * Writes each run in their own transaction; every finder binds a pooled query and passes it to the
 * private query helper, which maps rows to new OrganizeCity objects and releases the cursor and
 * the query. The finders climb or descend the SuperID tree with nested subqueries, so the same
 * helper serves direct lookups and multi-level ones.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.OrganizeCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed OrganizeCity access. Writes run in transactions, and reads build a new entity per
 * row.
 */
public class OrganizeCityDao_Impl implements OrganizeCityDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public OrganizeCityDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<OrganizeCity>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a reloaded row overwrite the one with the same key instead of
                // aborting the batch.
                return "INSERT OR REPLACE INTO `OrganizeCity`(`ID`,`Name`,`SuperID`,`Level`,`OwnerClient`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrganizeCity value) {
                // Only Name is a reference type here, so it alone needs a null check; the int
                // fields are bound as longs.
                stmt.bindLong(1, value.getID());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getSuperID());
                stmt.bindLong(4, value.getLevel());
                stmt.bindLong(5, value.getOwnerClient());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrganizeCity";
            }
        };
    }

    @Override
    public long[] insert(List<OrganizeCity> organizeCities) {
        // A failure inside the try leaves the transaction unmarked, so endTransaction rolls the
        // whole list back.
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(organizeCities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared DELETE is released only after the transaction ends, on every path, so it is
        // free for the next call.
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
    public OrganizeCity find(int id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE ID=?", 1);
        _statement.bindLong(1, id);
        // No row gives null, as in the other single-row finders.
        List<OrganizeCity> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<OrganizeCity> findByLevel(int level, int ownerClient) {
        // Both filters must match: level 3 with ownerClient 0 returns only level-3 rows whose
        // OwnerClient is 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE Level=? AND OwnerClient=?", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, ownerClient);
        return query(_statement);
    }

    @Override
    public List<OrganizeCity> findByLS(int level, int superID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE Level=? AND SuperID=?", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, superID);
        return query(_statement);
    }

    @Override
    public List<OrganizeCity> findByL4S(int level, int cityID) {
        // Matches rows of the given level whose parent is a child of cityID. With city 10,
        // districts 20 and 21 under it, and areas 30 under 20 and 31 under 21, level 5 and cityID
        // 10 give areas 30 and 31.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE Level=? AND SuperID IN (SELECT ID FROM OrganizeCity WHERE SuperID=?)", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, cityID);
        return query(_statement);
    }

    @Override
    public List<OrganizeCity> findByLSI(int level, int id) {
        // If id is absent, the subquery yields NULL and the result is empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE Level=? AND SuperID=(SELECT SuperID FROM OrganizeCity WHERE ID=?)", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, id);
        return query(_statement);
    }

    @Override
    public List<OrganizeCity> findByPPID(int level, int id) {
        // Climbs from id to its parent, then to that parent's parent, takes all of the
        // grandparent's children and returns their children of the given level. In the tree above,
        // id 30 goes to 20, then 10, then districts 20 and 21, giving areas 30 and 31; an id
        // missing at any step yields an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeCity WHERE Level=? AND SuperID IN (SELECT ID FROM OrganizeCity WHERE SuperID="
                + "(SELECT p.SuperID FROM OrganizeCity p WHERE p.ID=(SELECT SuperID FROM OrganizeCity WHERE ID=?)))", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, id);
        return query(_statement);
    }

    /**
     * Runs the bound query and releases it. The result is an ArrayList, because callers cast it to
     * one.
     */
    private List<OrganizeCity> query(RoomSQLiteQuery _statement) {
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            int _cursorIndexOfSuperID = _cursor.getColumnIndexOrThrow("SuperID");
            int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("Level");
            int _cursorIndexOfOwnerClient = _cursor.getColumnIndexOrThrow("OwnerClient");
            // Sized from the row count up front; an empty result is an empty list, never null.
            List<OrganizeCity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OrganizeCity _item = new OrganizeCity();
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setSuperID(_cursor.getInt(_cursorIndexOfSuperID));
                _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                _item.setOwnerClient(_cursor.getInt(_cursorIndexOfOwnerClient));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
