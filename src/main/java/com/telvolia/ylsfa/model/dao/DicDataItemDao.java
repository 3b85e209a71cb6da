package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.DicDataItem;

import java.util.List;

/**
 * Access to the local dictionary rows, keyed by ID and DicTableName.
 */
public interface DicDataItemDao {
    long[] insert(List<DicDataItem> dicDataItems);

    int deleteAll();

    List<DicDataItem> find(String dicTableName);
}
