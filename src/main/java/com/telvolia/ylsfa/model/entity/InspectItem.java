/*
 * Serializable definition of one inspection item: identity, a FillMode code, display text such as
 * Unit and SubTitle, limits and default kept as Strings, an extra-remark flag, a regular
 * expression and the selectable InspectItemOption list. DefaultValue, RegularExpression and
 * Options have getters only, so this class offers no way to set them.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 稽查项
 */
public class InspectItem implements Serializable {
    private int ID = 0;
    private String Code = "";
    private String Name = "";
    private int FillMode = 0;
    private String Unit = "";
    private String SubTitle = "";
    /**
     * MinValue and MaxValue start as "", and parsing "" with Integer.parseInt or
     * Double.parseDouble throws NumberFormatException, so check for empty first.
     */
    private String MinValue = "";
    private String MaxValue = "";
    private String DefaultValue = "";
    private String NeedExtRemark = "";
    private String RegularExpression = "";
    /**
     * Starts empty, and getOptions returns this same list, so callers that add to it change the
     * item.
     */
    private ArrayList<InspectItemOption> Options = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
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

    public String getDefaultValue() {
        return DefaultValue;
    }

    public String getNeedExtRemark() {
        return NeedExtRemark;
    }

    public void setNeedExtRemark(String needExtRemark) {
        NeedExtRemark = needExtRemark;
    }

    public String getRegularExpression() {
        return RegularExpression;
    }

    public ArrayList<InspectItemOption> getOptions() {
        return Options;
    }
}
