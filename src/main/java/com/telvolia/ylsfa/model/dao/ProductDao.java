/*
 * Declares the same kind of storage operations for Product entities, with bulk insert and update,
 * delete by id or entity, and classify-name and price lookups. It returns Flowable for single and
 * full reads.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import com.telvolia.ylsfa.model.entity.Product;

import java.util.List;

public interface ProductDao {
    long[] insert(List<Product> products);

    long[] insert(Product... products);

    int delete(int id);

    int delete(Product... products);

    int deleteAll();

    int update(List<Product> list);

    int update(Product... products);

    List<String> findClssifyName();

    Flowable<Product> find(int id);

    List<Product> find(Integer[] ids);

    Flowable<List<Product>> findAll();

    List<String> findClssifyName1();

    List<Product> findProductByClassifyName(String classifyName);

    List<Product> findByPrice();

    int findIDByShortName(String shortName);
}
