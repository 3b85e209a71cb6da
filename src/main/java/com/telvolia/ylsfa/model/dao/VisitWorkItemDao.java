/*
 * Declares storage for VisitWorkItem rows, with clears, deletes and lookups scoped to one
 * visitGUID and optionally narrowed by processCode; inserts return row IDs, and deletes and
 * updates return affected counts.
 */
package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.VisitWorkItem;

import java.util.List;

/**
 * Access to VisitWorkItem rows, keyed by VisitGUID, ProcessCode and WorkTime.
 */
public interface VisitWorkItemDao {
    long[] insertAll(List<VisitWorkItem> items);

    long[] insert(VisitWorkItem... items);

    int delete(VisitWorkItem... items);

    int update(VisitWorkItem... items);

    int deleteAll(String visitGUID);

    int delete(String visitGUID, String processCode);

    List<VisitWorkItem> findAll(String visitGUID);

    VisitWorkItem find(String visitGUID, String processCode);
}
