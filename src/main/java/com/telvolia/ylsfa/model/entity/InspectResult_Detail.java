/*
 * Describes one row of an inspection sheet, holding both the item's definition (name, code, group,
 * sub-title, unit, bounds) and what was filled in for it. It repeats every value field of
 * InspectResultItem and adds Code, NeedExtRemark, ItemGroup, SubTitle and Unit. Neither class
 * defines a conversion to the other. Fields default to 0 or an empty string, and each setter
 * stores its argument as given.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 稽查表详情
 */
public class InspectResult_Detail implements Serializable {
    private int InspectItem = 0;
    private String InspectItemName = "";
    private String Code = "";
    /**
     * IsMustFill is a bare int here. InspectTemplate.isFillComplete treats only the value 1 as
     * required on its own item type, so any other value reads as optional there.
     */
    private int IsMustFill = 0;
    private int FillMode = 0;
    private String FillName = "";
    private String FillValue = "";
    private String Remark = "";
    /**
     * NeedExtRemark is typed as a String rather than a boolean, so any test on it must compare
     * text; this class gives its content no meaning.
     */
    private String NeedExtRemark = "";
    /**
     * MinValue and MaxValue stay text, with no parsing or range check in either setter.
     */
    private String MinValue = "";
    private String MaxValue = "";
    private int Dim2KeyID = 0;
    private String Dim2KeyText = "";
    private String Dim2KeyValue = "";
    private int Product = 0;
    private String ProductName = "";
    /**
     * ItemGroup, SubTitle and Unit are stored as free text; nothing in this class groups, sorts or
     * formats rows by them.
     */
    private String ItemGroup = "";
    private String SubTitle = "";
    private String Unit = "";

    public int getInspectItem() {
        return InspectItem;
    }

    public void setInspectItem(int inspectItem) {
        InspectItem = inspectItem;
    }

    public String getInspectItemName() {
        return InspectItemName;
    }

    public void setInspectItemName(String inspectItemName) {
        InspectItemName = inspectItemName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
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

    public String getNeedExtRemark() {
        return NeedExtRemark;
    }

    public void setNeedExtRemark(String needExtRemark) {
        NeedExtRemark = needExtRemark;
    }

    public String getMinValue() {
        return MinValue;
    }

    public void setMinValue(String minValue) {
        MinValue = minValue;
    }

    public String getMaxValue() {
        return MaxValue;
    }

    public void setMaxValue(String maxValue) {
        MaxValue = maxValue;
    }

    public int getDim2KeyID() {
        return Dim2KeyID;
    }

    public void setDim2KeyID(int dim2KeyID) {
        Dim2KeyID = dim2KeyID;
    }

    public String getDim2KeyText() {
        return Dim2KeyText;
    }

    public void setDim2KeyText(String dim2KeyText) {
        Dim2KeyText = dim2KeyText;
    }

    public String getDim2KeyValue() {
        return Dim2KeyValue;
    }

    public void setDim2KeyValue(String dim2KeyValue) {
        Dim2KeyValue = dim2KeyValue;
    }

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
