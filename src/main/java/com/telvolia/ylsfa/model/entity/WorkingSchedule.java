/*
 * Carries one staff work-schedule plan: its owner, date range, approval state, approver and its
 * list of WorkingScheduleDetail entries, all exposed through plain getters and setters with no
 * logic of its own.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 工作行程计划实体
 *
 */

public class WorkingSchedule implements Serializable {
    /**
     * Numeric fields default to 0 and string fields to non-null values, so getters return no null
     * on a fresh instance unless a setter stores one.
     */
    private int ID;
    private int RelateStaff;
    private String RelateStaffName = "";
    private String BeginDate = "1900-01-01";
    private String EndDate = "1900-01-01";
    private int State;//状态 1制单2已提交3已审核4退回
    /**
     * StateName is set separately from State; nothing here keeps the name in step with the numeric
     * state.
     */
    private String StateName = "";
    private int ApproveStaff;
    private String ApproveStaffName = "";
    private String InsertTime = "1900-01-01";
    private String Remark = "";
    /**
     * Starts as an empty list, and getItems returns this same list, so adding to the returned list
     * changes the plan's items.
     */
    private ArrayList<WorkingScheduleDetail> Items = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRelateStaff() {
        return RelateStaff;
    }

    public void setRelateStaff(int relateStaff) {
        RelateStaff = relateStaff;
    }

    public String getRelateStaffName() {
        return RelateStaffName;
    }

    public void setRelateStaffName(String relateStaffName) {
        RelateStaffName = relateStaffName;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public int getApproveStaff() {
        return ApproveStaff;
    }

    public void setApproveStaff(int approveStaff) {
        ApproveStaff = approveStaff;
    }

    public String getApproveStaffName() {
        return ApproveStaffName;
    }

    public void setApproveStaffName(String approveStaffName) {
        ApproveStaffName = approveStaffName;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public ArrayList<WorkingScheduleDetail> getItems() {
        return Items;
    }

    /**
     * Replaces the list reference outright; passing null makes getItems return null.
     */
    public void setItems(ArrayList<WorkingScheduleDetail> items) {
        Items = items;
    }
}
