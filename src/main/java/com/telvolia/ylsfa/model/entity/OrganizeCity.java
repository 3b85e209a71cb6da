/*
 * Holds one organizational city record: ID, name, SuperID, Level and an OwnerClient ID. SuperID
 * and OwnerClient are bare IDs, and no object is resolved here. No setter checks its range, so 0
 * defaults and negative values pass unchanged.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 组织城市
 */
public class OrganizeCity implements Serializable {
    private int ID = 0;
    private String Name = "";
    private int SuperID = 0;
    private int Level = 0;
    private int OwnerClient = 0;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSuperID() {
        return SuperID;
    }

    public void setSuperID(int superID) {
        SuperID = superID;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getOwnerClient() {
        return OwnerClient;
    }

    public void setOwnerClient(int ownerClient) {
        OwnerClient = ownerClient;
    }
}
