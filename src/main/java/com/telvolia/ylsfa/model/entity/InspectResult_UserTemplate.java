/*
 * Ties a named record to an inspection template ID and a visit process ID, and carries a list of
 * InspectResult_UserTemplateDetail values. All fields default to 0, empty text or an empty list.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户稽查模板
 */
public class InspectResult_UserTemplate implements Serializable {
    private int ID = 0;
    private String Name = "";
    private int InspectTemplate = 0;
    private int VisitProcess = 0;
    private String Remark = "";
    /**
     * getItems returns the stored list itself, so edits through it change this template. setItems
     * swaps the reference without copying, and null is kept as null.
     */
    private ArrayList<InspectResult_UserTemplateDetail> Items = new ArrayList<>();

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

    public int getInspectTemplate() {
        return InspectTemplate;
    }

    public void setInspectTemplate(int inspectTemplate) {
        InspectTemplate = inspectTemplate;
    }

    public int getVisitProcess() {
        return VisitProcess;
    }

    public void setVisitProcess(int visitProcess) {
        VisitProcess = visitProcess;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public ArrayList<InspectResult_UserTemplateDetail> getItems() {
        return Items;
    }

    public void setItems(ArrayList<InspectResult_UserTemplateDetail> items) {
        Items = items;
    }
}
