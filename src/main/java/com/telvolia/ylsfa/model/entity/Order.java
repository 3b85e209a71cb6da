/*
 * Holds an order header with its codes, state, supplier and times, plus the OrderDetail lines it
 * contains. Paired ID and name fields are set independently: Classify and ClassifyName, State and
 * StateName, Supplier and SupplierName. Nothing keeps a name in step with its ID. Fields start at
 * 0, empty text or an empty list.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单
 */
public class Order implements Serializable {
    private int ID = 0;
    private String SheetCode = "";
    private int Client = 0;
    private int Classify = 0;
    private String ClassifyName = "";
    /**
     * OrderSourceName has a getter but no setter here, and so does SubmitTime. Code using this
     * class can read both but cannot assign them through it, so they stay empty unless the fields
     * are filled from outside.
     */
    private String OrderSourceName = "";
    private int State = 0;//2 可修改
    private String StateName = "";
    private int Supplier = 0;
    private String SupplierName = "";
    /**
     * SubmitTime and ArriveTime are kept as text; no parsing or ordering check ties them together.
     */
    private String SubmitTime = "";
    private String ArriveTime = "";
    private String Remark = "";
    /**
     * getItems returns the stored list rather than a copy, so lines added or removed through it
     * change the order directly. setItems replaces the reference without copying.
     */
    private ArrayList<OrderDetail> Items = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public void setSheetCode(String sheetCode) {
        SheetCode = sheetCode;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public String getOrderSourceName() {
        return OrderSourceName;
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

    public int getSupplier() {
        return Supplier;
    }

    public void setSupplier(int supplier) {
        Supplier = supplier;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public ArrayList<OrderDetail> getItems() {
        return Items;
    }

    public void setItems(ArrayList<OrderDetail> items) {
        Items = items;
    }
}
