/*
 * Declares the storage operations for Product2 entities, with list and varargs inserts and
 * updates, deletes by id or entity, and classify-name lookups. Single-item and full-table reads
 * come back as Flowable streams, while other reads return lists directly.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import com.telvolia.ylsfa.model.entity.Product2;

import java.util.List;

public interface Product2Dao {
    long[] insert(List<Product2> list);

    long[] insert(Product2... products);

    int delete(int id);

    int delete(Product2... products);

    int update(List<Product2> list);

    int update(Product2... products);

    int deleteAll();

    Flowable<Product2> find(int id);

    List<Product2> find(Integer[] ids);

    Flowable<List<Product2>> findAll();

    List<String> findAllClssifyName();

    List<Product2> findAllProductByClassifyName(String classifyName);

    List<Product2> findByPrice();

    List<String> findClssifyName();

    int findIDByShortName(String shortName);

    List<Product2> findProductByClassifyName(String classifyName);
}
