/*
 * Declares storage for InspectResult_UserTemplate rows: list and varargs inserts, deletes by
 * entity or ID, updates, a full clear, and lookups by TemplateID with visitProgress or by single
 * ID.
 */
package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;

import java.util.List;

/**
 * Access to the user's saved inspection templates.
 */
public interface InspectResult_UserTemplateDao {
    long[] insert(List<InspectResult_UserTemplate> items);

    long[] insert(InspectResult_UserTemplate... items);

    int delete(InspectResult_UserTemplate... items);

    int update(InspectResult_UserTemplate... items);

    int deleteAll();

    int delete(int ID);

    List<InspectResult_UserTemplate> find(int TemplateID, int visitProgress);

    InspectResult_UserTemplate find(int ID);
}
