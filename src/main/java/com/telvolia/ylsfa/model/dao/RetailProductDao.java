/*
 * Declares bulk insert and full-table delete for RetailProduct entities, with no read operations.
 */
package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.RetailProduct;

import java.util.List;

public interface RetailProductDao {
    long[] insert(List<RetailProduct> retailProducts);

    long[] insert(RetailProduct... retailProducts);

    int deleteAll();
}
