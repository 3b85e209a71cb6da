/*
 * Gathers what is recorded for one work item of a visit: its process code and name, and its work,
 * end and insert times. It also holds the visit GUID, lists of display checks, VisitWorkItem_EQ
 * entries, promotions, inspection results and attachments, one inventory check, an issue log and a
 * remark. Every list starts empty and InventoryCheck starts as a new object, so a fresh instance
 * can be walked without null checks until a setter is given null. Each list getter returns the
 * stored list itself, not a copy.
 */
package com.telvolia.ylsfa.model.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 巡访计划作业项
 */
public class VisitWorkItem implements Serializable {
    private int WorkItemID = 0;
    @NonNull
    private String ProcessCode = "";
    private String ProcessName = "";
    @NonNull
    private String WorkTime = "";
    private String EndTime = "";
    private String InsertTime = "";
    private String JD = "";
    @NonNull
    private String VisitGUID = "";
    private ArrayList<VisitWorkItem_DisplayCheck> DisplayChecks = new ArrayList<>();
    private ArrayList<VisitWorkItem_EQ> EQs = new ArrayList<>();
    /**
     * InventoryCheck is a single object rather than a list. It is created with the work item, and
     * setInventoryCheck replaces it outright, so null can end up stored there.
     */
    private VisitWorkItem_InventoryCheck InventoryCheck = new VisitWorkItem_InventoryCheck();
    private ArrayList<VisitWorkItem_Promotion> Promotions = new ArrayList<>();
    private String IssueLog = "";
    /**
     * InspectResults holds InspectResult values, a different type from InspectResultTemp, so
     * instances of the two cannot share this list.
     */
    private ArrayList<InspectResult> InspectResults = new ArrayList<>();
    private ArrayList<Attachment> Atts = new ArrayList<>();
    private String Remark = "";

    public int getWorkItemID() {
        return WorkItemID;
    }

    public void setWorkItemID(int workItemID) {
        WorkItemID = workItemID;
    }

    public String getProcessCode() {
        return ProcessCode;
    }

    public void setProcessCode(String processCode) {
        ProcessCode = processCode;
    }

    public String getProcessName() {
        return ProcessName;
    }

    public void setProcessName(String processName) {
        ProcessName = processName;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getJD() {
        return JD;
    }

    public void setJD(String jD) {
        JD = jD;
    }

    public String getVisitGUID() {
        return VisitGUID;
    }

    public void setVisitGUID(String visitGUID) {
        VisitGUID = visitGUID;
    }

    public ArrayList<VisitWorkItem_DisplayCheck> getDisplayChecks() {
        return DisplayChecks;
    }

    public void setDisplayChecks(ArrayList<VisitWorkItem_DisplayCheck> displayChecks) {
        DisplayChecks = displayChecks;
    }

    public ArrayList<VisitWorkItem_EQ> getEQs() {
        return EQs;
    }

    public void setEQs(ArrayList<VisitWorkItem_EQ> eQs) {
        EQs = eQs;
    }

    public VisitWorkItem_InventoryCheck getInventoryCheck() {
        return InventoryCheck;
    }

    public void setInventoryCheck(VisitWorkItem_InventoryCheck inventoryCheck) {
        InventoryCheck = inventoryCheck;
    }

    public ArrayList<VisitWorkItem_Promotion> getPromotions() {
        return Promotions;
    }

    public void setPromotions(ArrayList<VisitWorkItem_Promotion> promotions) {
        Promotions = promotions;
    }

    public String getIssueLog() {
        return IssueLog;
    }

    public void setIssueLog(String issueLog) {
        IssueLog = issueLog;
    }

    public ArrayList<InspectResult> getInspectResults() {
        return InspectResults;
    }

    public void setInspectResults(ArrayList<InspectResult> inspectResults) {
        InspectResults = inspectResults;
    }

    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
