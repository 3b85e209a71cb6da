/*
 * Builds the update used by the DAO's update(items...) method. createQuery() rewrites all six
 * columns of the row matched by ID, and bind() fills the seven placeholders from one entity. A
 * null Name, Remark or converted Items string is written as SQL NULL.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;

class InspectResult_UserTemplateUpdateAdapter extends EntityDeletionOrUpdateAdapter<InspectResult_UserTemplate> {
    final InspectResult_UserTemplateDao_Impl dao;

    InspectResult_UserTemplateUpdateAdapter(InspectResult_UserTemplateDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. The exception then skips
        // setTransactionSuccessful in the DAO, and its transaction is rolled back.
        return "UPDATE OR ABORT `InspectResult_UserTemplate` SET `ID` = ?,`Name` = ?,`InspectTemplate` = ?,`VisitProcess` = ?,`Remark` = ?,`Items` = ? WHERE `ID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, InspectResult_UserTemplate value) {
        stmt.bindLong(1, (long) value.getID());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, (long) value.getInspectTemplate());
        stmt.bindLong(4, (long) value.getVisitProcess());
        if (value.getRemark() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getRemark());
        }
        String _tmp = JsonListConverter.inspectResultUserTemplateDetailsToJson(value.getItems());
        if (_tmp == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp);
        }
        // Position 7 is the WHERE key and takes the same ID as position 1. An entity with ID 5
        // writes ID 5 back to row 5, so an update changes the other columns but never moves a row
        // to a new ID.
        stmt.bindLong(7, (long) value.getID());
    }
}
