/*
 * Declares storage for VisitTemplate rows: inserts, deletes by entity or ID, updates and a full
 * clear, plus a findAll stream that emits lists and synchronous lookups by ID, owner client,
 * single code or a list of codes.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import com.telvolia.ylsfa.model.entity.VisitTemplate;

import java.util.List;

/**
 * Access to VisitTemplate rows.
 */
public interface VisitTemplateDao {
    long[] insert(List<VisitTemplate> value);

    long[] insert(VisitTemplate... value);

    int delete(VisitTemplate... value);

    int update(VisitTemplate... value);

    int deleteAll();

    int delete(int visitTemplateId);

    Flowable<List<VisitTemplate>> findAll();

    VisitTemplate find(int visitTemplateId);

    List<VisitTemplate> findByOwnerClient(int ownerClient);

    VisitTemplate findByCode(String visitTemplateCode);

    List<VisitTemplate> findTemplateByParams(List<String> codes);
}
