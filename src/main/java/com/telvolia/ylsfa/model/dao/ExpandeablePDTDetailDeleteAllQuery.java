/*
 * Empties the ExpandeablePDTDetail table through one reusable Room statement that takes no
 * parameters.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class ExpandeablePDTDetailDeleteAllQuery extends SharedSQLiteStatement {
    private final ExpandeablePDTDetailDao_Impl dao;

    ExpandeablePDTDetailDeleteAllQuery(ExpandeablePDTDetailDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // With no WHERE clause, every row is removed whatever its key.
        return "DELETE FROM ExpandeablePDTDetail";
    }
}
