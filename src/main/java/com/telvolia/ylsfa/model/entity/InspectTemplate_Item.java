/*
 * Pairs an InspectItem definition with its group, a must-fill flag, and the FillName, FillValue
 * and Remark entered for it. InspectTemplate.isFillComplete reads the flag and both fill values.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 稽查表单明细
 */
public class InspectTemplate_Item implements Serializable {
    /**
     * Item is created together with the instance and has no setter, so changes go through the
     * object getItem returns. isFillComplete calls getName on it without a null check.
     */
    private InspectItem Item = new InspectItem();
    private String ItemGroup = "";
    private int IsMustFill = 0;
    private String FillName = "";
    private String FillValue = "";
    private String Remark = "";

    public InspectItem getItem() {
        return Item;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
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
