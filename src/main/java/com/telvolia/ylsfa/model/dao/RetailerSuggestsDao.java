/*
 * Declares bulk insert, full-table delete and a read of every row for RetailerSuggests entities.
 */
package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.RetailerSuggests;

import java.util.List;

public interface RetailerSuggestsDao {
    long[] insert(List<RetailerSuggests> retailerSuggests);

    long[] insert(RetailerSuggests... retailerSuggests);

    int deleteAll();

    List<RetailerSuggests> findAll();
}
