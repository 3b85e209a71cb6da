/*
 * Groups the header values of one inspection result with the InspectResultItem entries that belong
 * to it. Every field has a default, so Items starts as an empty list rather than null.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 稽查结果(上传)
 */
public class InspectResultTemp implements Serializable {
    private int ID = 0;
    private int Client = 0;
    private int InsertStaff = 0;
    private int InspectTask = 0;
    private int InspectTemplate = 0;
    private String InspectTemplateName = "";
    /**
     * getItems hands back this very list, not a copy, so items added through it become part of
     * this result. setItems replaces the list outright, and after setItems(null) the getter
     * returns null.
     */
    private ArrayList<InspectResultItem> Items = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public void setInspectTask(int inspectTask) {
        InspectTask = inspectTask;
    }

    public int getInspectTemplate() {
        return InspectTemplate;
    }

    public void setInspectTemplate(int inspectTemplate) {
        InspectTemplate = inspectTemplate;
    }

    public String getInspectTemplateName() {
        return InspectTemplateName;
    }

    public void setInspectTemplateName(String inspectTemplateName) {
        InspectTemplateName = inspectTemplateName;
    }

    public ArrayList<InspectResultItem> getItems() {
        return Items;
    }

    public void setItems(ArrayList<InspectResultItem> items) {
        Items = items;
    }
}
