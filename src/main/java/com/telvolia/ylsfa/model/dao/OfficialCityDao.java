package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.OfficialCity;

import java.util.List;

/**
 * Access to the local OfficialCity rows (the administrative hierarchy the city pickers read).
 */
public interface OfficialCityDao {
    long[] insert(List<OfficialCity> officialCities);

    int deleteAll();

    List<OfficialCity> findByLevel(int level);

    List<OfficialCity> findBySuperID(int superID);

    /**
     * The rows that share the given row's SuperID, the row itself included.
     */
    List<OfficialCity> findByCur(int id);

    List<OfficialCity> find(int level, String name);
}
