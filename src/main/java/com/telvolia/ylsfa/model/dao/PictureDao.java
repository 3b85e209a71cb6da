/*
 * Declares the reads and writes on Picture entities, from list and varargs inserts and deletes to
 * key-based and id-based lookups. It also declares a reactive Flowable query and a plain int count
 * of pictures for upload.
 */
package com.telvolia.ylsfa.model.dao;

import io.reactivex.Flowable;

import com.telvolia.ylsfa.model.entity.Picture;

import java.util.List;

public interface PictureDao {
    long[] insert(List<Picture> pictures);

    long[] insert(Picture... pictures);

    int delete(List<Picture> pictures);

    int delete(Picture... pictures);

    Flowable<Picture> findUpLoadPicture();

    int delete(String... keys);

    int update(Picture... pictures);

    List<Picture> find(int id);

    List<Picture> find(String... keys);

    Picture find(String key);

    List<Picture> find(int id, int kind, int state);

    int update(int id, int value);

    int update(int id, String value);

    List<Picture> findAll();

    int countUpLoadPicture();

    int deleteAll();
}
