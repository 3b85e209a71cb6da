/*
 * Declares storage for SupplierProduct rows: list and varargs inserts returning row IDs, deletes
 * and updates returning affected counts, a full clear and a synchronous findAll.
 */
package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.SupplierProduct;

import java.util.List;

/**
 * Access to SupplierProduct rows (price per client and product).
 */
public interface SupplierProductDao {
    long[] insert(List<SupplierProduct> supplierProducts);

    long[] insert(SupplierProduct... supplierProducts);

    int delete(SupplierProduct... supplierProducts);

    int update(SupplierProduct... supplierProducts);

    int deleteAll();

    List<SupplierProduct> findAll();
}
