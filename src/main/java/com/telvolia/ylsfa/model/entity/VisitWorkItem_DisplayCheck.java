/*
 * Holds one display-check record of a visit plan's work items as a plain Serializable bean. Each
 * field has a getter, and each except Asset has a setter. No method touches more than its own
 * field. Every field starts at 0, an empty string or false, so a new record has no null strings
 * until a setter is given one.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 巡访计划作业项-陈列检查
 */
public class VisitWorkItem_DisplayCheck implements Serializable {
    private int Brand = 0;
    /**
     * The default 0 is neither of the two listed values, so an unset record can be told apart from
     * one marked as our own or a competitor's.
     */
    private int BrandType = 0;//1本品2竞品
    private int DisplayType = 0;
    private int DisplayLevel = 0;
    /**
     * DisplayWidth is the only floating-point measure here, while the column and tier counts next
     * to it are whole numbers.
     */
    private double DisplayWidth = 0;
    private int ColumnCount = 0;
    private int ColumnTotalCount = 0;
    private int TierCount = 0;
    private String PDTClassify = "";
    /**
     * Kept as plain text, and nothing in this class checks its format.
     */
    private String PhotosGUID = "";
    /**
     * This is text rather than a boolean, so besides Y and N it can hold the empty default or any
     * other string a caller sets, and nothing here checks it.
     */
    private String IsOurCompanyPay = "";//Y/N
    private int EquipmentCheckState = 0;
    /**
     * As with BrandType, the default 0 matches neither 1 nor 2, so it marks a record whose power
     * state was never set.
     */
    private int EquipmentPowerOn = 0;//1开2关
    private String EquipmentCode = "";
    private String EquipmentPurity = "";
    private String Remark = "";
    private boolean Asset = false;

    public int getBrand() {
        return Brand;
    }

    public void setBrand(int brand) {
        Brand = brand;
    }

    public int getBrandType() {
        return BrandType;
    }

    public void setBrandType(int brandType) {
        BrandType = brandType;
    }

    public int getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(int displayType) {
        DisplayType = displayType;
    }

    public int getDisplayLevel() {
        return DisplayLevel;
    }

    public void setDisplayLevel(int displayLevel) {
        DisplayLevel = displayLevel;
    }

    public double getDisplayWidth() {
        return DisplayWidth;
    }

    public void setDisplayWidth(double displayWidth) {
        DisplayWidth = displayWidth;
    }

    public int getColumnCount() {
        return ColumnCount;
    }

    public void setColumnCount(int columnCount) {
        ColumnCount = columnCount;
    }

    public int getColumnTotalCount() {
        return ColumnTotalCount;
    }

    public void setColumnTotalCount(int columnTotalCount) {
        ColumnTotalCount = columnTotalCount;
    }

    public int getTierCount() {
        return TierCount;
    }

    public void setTierCount(int tierCount) {
        TierCount = tierCount;
    }

    public String getPDTClassify() {
        return PDTClassify;
    }

    public void setPDTClassify(String pDTClassify) {
        PDTClassify = pDTClassify;
    }

    public String getPhotosGUID() {
        return PhotosGUID;
    }

    public void setPhotosGUID(String photosGUID) {
        PhotosGUID = photosGUID;
    }

    public String getIsOurCompanyPay() {
        return IsOurCompanyPay;
    }

    public void setIsOurCompanyPay(String isOurCompanyPay) {
        IsOurCompanyPay = isOurCompanyPay;
    }

    public int getEquipmentCheckState() {
        return EquipmentCheckState;
    }

    public void setEquipmentCheckState(int equipmentCheckState) {
        EquipmentCheckState = equipmentCheckState;
    }

    public int getEquipmentPowerOn() {
        return EquipmentPowerOn;
    }

    public void setEquipmentPowerOn(int equipmentPowerOn) {
        EquipmentPowerOn = equipmentPowerOn;
    }

    public String getEquipmentCode() {
        return EquipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        EquipmentCode = equipmentCode;
    }

    public String getEquipmentPurity() {
        return EquipmentPurity;
    }

    public void setEquipmentPurity(String equipmentPurity) {
        EquipmentPurity = equipmentPurity;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isAsset() {
        return Asset;
    }
}
