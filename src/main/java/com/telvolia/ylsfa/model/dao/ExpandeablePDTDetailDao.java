/*
 * Declares the reads and writes for ExpandeablePDTDetail rows: list and varargs inserts returning
 * one row ID each, deletes and updates returning affected-row counts, a reactive findAll that
 * emits whole lists, and synchronous finders by category, by category plus PDTIDs, or a single row
 * by PDTID.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;

import java.util.List;

/**
 * Access to the local product-detail rows (one per PDTID) that the expandable product lists read.
 */
public interface ExpandeablePDTDetailDao {
    long[] insertAll(List<ExpandeablePDTDetail> pdts);

    long[] insert(ExpandeablePDTDetail... pdts);

    int delete(ExpandeablePDTDetail... pdts);

    int update(ExpandeablePDTDetail... pdts);

    int deleteAll();

    Flowable<List<ExpandeablePDTDetail>> findAll();

    List<ExpandeablePDTDetail> find(int category);

    /**
     * The PDTIDs are varargs, so callers may pass none, one, or an array.
     */
    List<ExpandeablePDTDetail> find(int category, String... pdtid);

    List<ExpandeablePDTDetail> findIE(int category);

    List<ExpandeablePDTDetail> findQG();

    List<ExpandeablePDTDetail> findQGT();

    List<ExpandeablePDTDetail> findQ();

    List<ExpandeablePDTDetail> findIQ();

    List<ExpandeablePDTDetail> findEQ();

    List<ExpandeablePDTDetail> findIQ(String category);

    List<ExpandeablePDTDetail> findEQ(String category);

    List<ExpandeablePDTDetail> findByOwnerTypeQ(int ownerType);

    List<ExpandeablePDTDetail> find(String category);

    ExpandeablePDTDetail findByPDTID(int pdt);
}
