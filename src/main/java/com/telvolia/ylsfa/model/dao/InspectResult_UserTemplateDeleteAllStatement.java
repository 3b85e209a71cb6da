/*
 * Supplies the SQL for a reusable Room statement that deletes every InspectResult_UserTemplate
 * row. The DAO's deleteAll() acquires it, runs it inside a transaction and then releases it.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class InspectResult_UserTemplateDeleteAllStatement extends SharedSQLiteStatement {
    final InspectResult_UserTemplateDao_Impl dao;

    InspectResult_UserTemplateDeleteAllStatement(InspectResult_UserTemplateDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM InspectResult_UserTemplate";
    }
}
