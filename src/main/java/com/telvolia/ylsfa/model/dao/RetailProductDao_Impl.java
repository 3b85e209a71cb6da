/*
 * Writes and clears RetailProduct rows. The insertion adapter and shared delete statement are
 * built once in the constructor and reused by every call. Each public method runs its statement
 * inside a transaction that is marked successful only after the statement returns, so a thrown
 * exception ends the transaction without committing.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.telvolia.ylsfa.model.entity.RetailProduct;

import java.util.List;

public class RetailProductDao_Impl implements RetailProductDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public RetailProductDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // INSERT OR REPLACE makes a row whose key conflicts with an existing one overwrite it
        // rather than fail. Placeholders are bound by position in the column order of the query.
        this.insertionAdapter = new EntityInsertionAdapter<RetailProduct>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RetailProduct`(`Product`,`IsMustSale`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RetailProduct value) {
                stmt.bindLong(1, value.getProduct());
                // A null IsMustSale is stored as SQL NULL, because bindString is only called with
                // a non-null value.
                if (value.getIsMustSale() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIsMustSale());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RetailProduct";
            }
        };
    }

    @Override
    public long[] insert(List<RetailProduct> retailProducts) {
        // Wrapping the batch in one transaction commits every element or none of them.
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(retailProducts);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long[] insert(RetailProduct... retailProducts) {
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(retailProducts);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The statement is acquired before the transaction begins and released after
        // endTransaction in finally, so it returns to the shared pool even if the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // The result is the number of rows the DELETE removed, which is 0 for an empty table.
            int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }
}
