/*
 * Deletes InspectResult_UserTemplate rows by key for the DAO's delete(items...) method. Room runs
 * this DELETE once per entity, and bind() fills its only placeholder with that entity's ID, so no
 * other field affects which row matches.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;

class InspectResult_UserTemplateDeletionAdapter extends EntityDeletionOrUpdateAdapter<InspectResult_UserTemplate> {
    final InspectResult_UserTemplateDao_Impl dao;

    InspectResult_UserTemplateDeletionAdapter(InspectResult_UserTemplateDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `InspectResult_UserTemplate` WHERE `ID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, InspectResult_UserTemplate value) {
        stmt.bindLong(1, (long) value.getID());
    }
}
