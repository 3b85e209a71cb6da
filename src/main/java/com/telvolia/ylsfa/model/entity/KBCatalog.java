/*
 * Holds a catalog entry's ID, name and SuperID as plain values. SuperID is a bare int defaulting
 * to 0, and no parent object is resolved here.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 知识库目录
 */
public class KBCatalog implements Serializable {
    private int ID = 0;
    private String Name = "";
    private int SuperID = 0;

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
}
