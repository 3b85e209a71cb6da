/*
 * Supplies the SQL for a reusable Room statement that deletes rows whose ID equals its single
 * parameter. The DAO's delete(int) binds that ID at position 1 before executing it.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class InspectResult_UserTemplateDeleteStatement extends SharedSQLiteStatement {
    final InspectResult_UserTemplateDao_Impl dao;

    InspectResult_UserTemplateDeleteStatement(InspectResult_UserTemplateDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM InspectResult_UserTemplate WHERE ID=?";
    }
}
