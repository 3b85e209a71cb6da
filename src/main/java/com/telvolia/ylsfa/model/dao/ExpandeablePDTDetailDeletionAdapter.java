/*
 * Deletes ExpandeablePDTDetail rows by key through Room's deletion adapter, which binds each
 * entity and runs one statement per entity.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;

class ExpandeablePDTDetailDeletionAdapter extends EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> {
    private final ExpandeablePDTDetailDao_Impl dao;

    ExpandeablePDTDetailDeletionAdapter(ExpandeablePDTDetailDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ExpandeablePDTDetail` WHERE `PDTID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        // Only the PDTID is bound, so any row with that key is removed even if its other fields
        // differ. If no row matches, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getPDTID());
    }
}
