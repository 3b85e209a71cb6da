package com.telvolia.ylsfa.model.dao;

import com.telvolia.ylsfa.model.entity.OrganizeCity;

import java.util.List;

/**
 * Access to the local OrganizeCity rows. Levels: 2 province, 3 city, 4 district, 5 area.
 */
public interface OrganizeCityDao {
    long[] insert(List<OrganizeCity> organizeCities);

    int deleteAll();

    OrganizeCity find(int id);

    List<OrganizeCity> findByLevel(int level, int ownerClient);

    /**
     * The rows of the given level under superID.
     */
    List<OrganizeCity> findByLS(int level, int superID);

    /**
     * The rows of the given level two steps below cityID (the areas of a city).
     */
    List<OrganizeCity> findByL4S(int level, int cityID);

    /**
     * The rows of the given level that share id's SuperID (id's siblings, id included).
     */
    List<OrganizeCity> findByLSI(int level, int id);

    /**
     * The rows of the given level under the same grandparent as id (the areas of id's city).
     */
    List<OrganizeCity> findByPPID(int level, int id);
}
