/*
 * Inserts, deletes, updates, clears and reads SupplierProduct rows, which are identified by the
 * pair Client and Product. The constructor builds three entity adapters and a shared DELETE
 * statement, and the public methods reuse them. Every write runs in its own transaction that is
 * marked successful only after the adapter or statement returns. findAll reads the whole table
 * into new SupplierProduct objects with a fresh query per call.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telvolia.ylsfa.model.entity.SupplierProduct;

import java.util.ArrayList;
import java.util.List;

public class SupplierProductDao_Impl implements SupplierProductDao {
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public SupplierProductDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // INSERT OR REPLACE overwrites any existing row with the same key. Price is bound as a
        // double, and a null Remark becomes SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<SupplierProduct>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SupplierProduct`(`Client`,`Product`,`Price`,`Remark`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SupplierProduct value) {
                stmt.bindLong(1, value.getClient());
                stmt.bindLong(2, value.getProduct());
                stmt.bindDouble(3, value.getPrice());
                if (value.getRemark() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemark());
                }
            }
        };
        // The delete matches only on the Client and Product pair, so Price and Remark on the
        // passed object play no part in which row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SupplierProduct>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SupplierProduct` WHERE `Client` = ? AND `Product` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SupplierProduct value) {
                stmt.bindLong(1, value.getClient());
                stmt.bindLong(2, value.getProduct());
            }
        };
        // UPDATE OR ABORT makes a constraint conflict abort the statement. There are six
        // placeholders, where 1 to 4 carry the new values and 5 and 6 carry the WHERE key. Both
        // come from the same object, so this update cannot move a row to a different key. For
        // example, an object with Client 3 and Product 7 only ever rewrites the row (3, 7).
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SupplierProduct>(_db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `SupplierProduct` SET `Client` = ?,`Product` = ?,`Price` = ?,`Remark` = ? WHERE `Client` = ? AND `Product` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SupplierProduct value) {
                stmt.bindLong(1, value.getClient());
                stmt.bindLong(2, value.getProduct());
                stmt.bindDouble(3, value.getPrice());
                if (value.getRemark() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemark());
                }
                stmt.bindLong(5, value.getClient());
                stmt.bindLong(6, value.getProduct());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SupplierProduct";
            }
        };
    }

    @Override
    public long[] insert(List<SupplierProduct> supplierProducts) {
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(supplierProducts);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long[] insert(SupplierProduct... supplierProducts) {
        this.db.beginTransaction();
        try {
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(supplierProducts);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(SupplierProduct... supplierProducts) {
        this.db.beginTransaction();
        try {
            // handleMultiple runs the statement once per element and adds up the rows each one
            // affected. An element with no matching row adds 0, so passing two objects of which
            // only one exists in the table returns 1.
            int _total = 0 + this.deletionAdapter.handleMultiple(supplierProducts);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(SupplierProduct... supplierProducts) {
        this.db.beginTransaction();
        try {
            // The update sums its counts the same way, so the total is the number of matching rows
            // rewritten and an object whose key is absent adds 0.
            int _total = 0 + this.updateAdapter.handleMultiple(supplierProducts);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // Acquiring the statement before beginTransaction and releasing it after endTransaction in
        // finally keeps the shared statement balanced even if the delete throws.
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
    public List<SupplierProduct> findAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SupplierProduct", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            // Each column index is looked up once before the loop and throws if the column is
            // missing, so the per-row reads below only use the cached positions.
            int _cursorIndexOfClient = _cursor.getColumnIndexOrThrow("Client");
            int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("Product");
            int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            // The list is presized to the row count. An empty table yields an empty list rather
            // than null.
            List<SupplierProduct> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SupplierProduct _item = new SupplierProduct();
                _item.setClient(_cursor.getInt(_cursorIndexOfClient));
                _item.setProduct(_cursor.getInt(_cursorIndexOfProduct));
                // Price is read with getDouble to match the bindDouble used when writing it.
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                // getString returns null for a NULL Remark, which mirrors the bindNull path in the
                // insert and update adapters.
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
