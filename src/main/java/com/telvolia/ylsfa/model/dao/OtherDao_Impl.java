/*
 * Counts Picture rows with IsUpload=0 and RelateID>0, either as a Flowable that re-emits the count
 * or as a blocking call that returns it once. Both variants run the same SQL against the
 * RoomDatabase passed to the constructor.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import java.util.concurrent.Callable;

public class OtherDao_Impl implements OtherDao {
    final RoomDatabase db;

    public OtherDao_Impl(RoomDatabase _db) {
        this.db = _db;
    }

    @Override
    public Flowable<Integer> getNeedUploadCount() {
        // The statement is acquired once, outside the callable, because every re-run of the
        // callable reuses it; 0 means the query has no bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Picture WHERE IsUpload=0 and RelateID>0", 0);
        // Listing "Picture" makes RxRoom re-run the callable whenever that table is invalidated,
        // so subscribers get a fresh count after each change to it.
        return RxRoom.createFlowable(this.db, new String[]{"Picture"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = OtherDao_Impl.this.db.query(_statement);
                try {
                    // _result stays null if the cursor has no row or its first column is NULL.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is shared by every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int getNeedUploadCount2() {
        int _result = 0;
        // Unlike the Flowable variant, this acquires a new statement on each call and releases it
        // in the finally block together with the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Picture WHERE IsUpload=0 and RelateID>0", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            // If no row comes back, the method returns its starting value of 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
