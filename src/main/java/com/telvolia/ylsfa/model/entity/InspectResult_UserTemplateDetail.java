/*
 * Holds an InspectItem ID and a Dim2KeyID together with the FillName, FillValue and Remark entered
 * for them, under the same field names InspectResultItem uses. No code here copies values between
 * the two.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 用户稽查模板明细
 */
public class InspectResult_UserTemplateDetail implements Serializable {
    /**
     * Both IDs default to 0 and are never checked, so an unset detail carries 0 for each.
     */
    private int Dim2KeyID = 0;
    private int InspectItem = 0;
    private String FillName = "";
    private String FillValue = "";
    private String Remark = "";

    public int getDim2KeyID() {
        return Dim2KeyID;
    }

    public void setDim2KeyID(int dim2KeyID) {
        Dim2KeyID = dim2KeyID;
    }

    public int getInspectItem() {
        return InspectItem;
    }

    public void setInspectItem(int inspectItem) {
        InspectItem = inspectItem;
    }

    public String getFillName() {
        return FillName;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public String getFillValue() {
        return FillValue;
    }

    public void setFillValue(String fillValue) {
        FillValue = fillValue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
