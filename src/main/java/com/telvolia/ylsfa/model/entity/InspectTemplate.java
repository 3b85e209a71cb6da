/*
 * Describes an inspection form: header values, a list of DicDataItem options and an ordered list
 * of InspectTemplate_Item rows. isFillComplete walks those rows and names the first required one
 * that still lacks a value.
 */
package com.telvolia.ylsfa.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 稽查表单
 */
public class InspectTemplate implements Serializable {
    private int ID = 0;
    private String Name = "";
    private int Classify = 0;
    private String Code = "";
    private String ClassifyName = "";
    private String EnabledFlag = "";
    private String Remark = "";
    private int Dim2KeyMode = 0;//0无 1维度 2二维
    /**
     * Dim2KeyItems has a getter but no setter, so code can fill it only by adding to the returned
     * list.
     */
    private ArrayList<DicDataItem> Dim2KeyItems = new ArrayList<>();
    private ArrayList<InspectTemplate_Item> Items = new ArrayList<>();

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

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public ArrayList<DicDataItem> getDim2KeyItems() {
        return Dim2KeyItems;
    }

    public ArrayList<InspectTemplate_Item> getItems() {
        return Items;
    }

    public void setItems(ArrayList<InspectTemplate_Item> items) {
        Items = items;
    }

    /**
     * 是否填写完整,不完整则返回第一个未填的必填项名称
     */
    public String isFillComplete() {
        // Rows are checked in list order and the first match wins, so with unfilled required rows
        // A then B, the name of A is returned. A row counts as required only when IsMustFill is
        // exactly 1. TextUtils.isEmpty treats null and "" alike, so a null or empty FillValue or
        // FillName fails the row.
        for (InspectTemplate_Item item : Items) {
            if (item.getIsMustFill() == 1 && (TextUtils.isEmpty(item.getFillValue()) || TextUtils.isEmpty(item.getFillName()))) {
                return item.getItem().getName();
            }
        }
        // null means every required row has both values, which includes the case of an empty Items
        // list.
        return null;
    }
}
