package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

/**
 * Counts that span tables: pictures still waiting for upload.
 */
public interface OtherDao {
    Flowable<Integer> getNeedUploadCount();

    int getNeedUploadCount2();
}
