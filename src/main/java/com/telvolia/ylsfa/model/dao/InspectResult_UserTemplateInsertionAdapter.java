/*
 * Builds the insert used by both DAO insert methods. createQuery() gives one statement over all
 * six columns, and bind() fills its placeholders from a single entity in column order. A null
 * Name, Remark or converted Items string is bound as SQL NULL, because binding a null string would
 * not store NULL.
 */
package com.telvolia.ylsfa.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.telvolia.ylsfa.db.json.JsonListConverter;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;

class InspectResult_UserTemplateInsertionAdapter extends EntityInsertionAdapter<InspectResult_UserTemplate> {
    final InspectResult_UserTemplateDao_Impl dao;

    InspectResult_UserTemplateInsertionAdapter(InspectResult_UserTemplateDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that when a row with the same ID already exists, it is removed and the
        // new values are written, so inserting an edited entity works as an upsert.
        return "INSERT OR REPLACE INTO `InspectResult_UserTemplate`(`ID`,`Name`,`InspectTemplate`,`VisitProcess`,`Remark`,`Items`) VALUES (?,?,?,?,?,?)";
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
        // Items is converted to text before binding; a null result from the converter leaves
        // column 6 NULL.
        String _tmp = JsonListConverter.inspectResultUserTemplateDetailsToJson(value.getItems());
        if (_tmp == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp);
        }
    }
}
