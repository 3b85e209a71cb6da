/*
 * Holds one reported sales-volume sheet: supplier, staff and account-month ids with their display
 * names, the sales and report dates as strings, a total amount, an approval flag and a list of
 * SalesVolumeDetail lines. Fields are public and also wrapped by getters and setters, so both
 * routes reach the same state. Nothing derives one field from another; names, dates and totals are
 * stored as given.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesVolume implements Serializable {

    /**
     * Ids default to 0, display names to empty text, and both date fields to the same fixed
     * non-empty date string, so an unset date is never empty. TotalAmount is an int and no method
     * here recomputes it from Items.
     */
    public String VolumeID = "";
    // 分销商
    public int Supplier = 0;
    // 促销代表
    public int Promotor = 0;
    //销售代表
    public int SalesStaff = 0;
    // 会计月
    public int AccountMonth = 0;
    // 销售日期
    public String SalesDate = "1900-01-01";
    // 上报时间
    public String InsertTime = "1900-01-01";
    // 上报人
    public int InsertStaff = 0;
    //合计金额
    public int TotalAmount = 0;
    /**
     * Plain text with an empty default; no accessor formats or checks it.
     */
    public String SheetCode = "";
    // 经销商名称
    public String SupplierName = "";
    //促销代表名称
    public String PromotorName = "";
    //销售代表名称
    public String SalesStaffName = "";
    //上报人名称
    public String InsertStaffName = "";
    //会计月名称
    public String AccountMonthName = "";
    /**
     * An int flag that starts at 0; its values are not restricted here.
     */
    public int ApproveFlag = 0;
    // 销量明细
    public ArrayList<SalesVolumeDetail> Items = new ArrayList<SalesVolumeDetail>();

    public String getVolumeID() {
        return VolumeID;
    }

    public void setVolumeID(String volumeID) {
        VolumeID = volumeID;
    }

    public int getSupplier() {
        return Supplier;
    }

    public void setSupplier(int supplier) {
        Supplier = supplier;
    }

    public int getPromotor() {
        return Promotor;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public int getSalesStaff() {
        return SalesStaff;
    }

    public void setSalesStaff(int salesStaff) {
        SalesStaff = salesStaff;
    }

    public int getAccountMonth() {
        return AccountMonth;
    }

    public void setAccountMonth(int accountMonth) {
        AccountMonth = accountMonth;
    }

    public String getSalesDate() {
        return SalesDate;
    }

    public void setSalesDate(String salesDate) {
        SalesDate = salesDate;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public void setSheetCode(String sheetCode) {
        SheetCode = sheetCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

    public String getSalesStaffName() {
        return SalesStaffName;
    }

    public void setSalesStaffName(String salesStaffName) {
        SalesStaffName = salesStaffName;
    }

    public String getInsertStaffName() {
        return InsertStaffName;
    }

    public void setInsertStaffName(String insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public String getAccountMonthName() {
        return AccountMonthName;
    }

    public void setAccountMonthName(String accountMonthName) {
        AccountMonthName = accountMonthName;
    }

    /**
     * Returns the live list; adding SalesVolumeDetail entries through it changes this sheet but
     * leaves TotalAmount as it was.
     */
    public ArrayList<SalesVolumeDetail> getItems() {
        return Items;
    }

    /**
     * Replaces the list by reference, so a later change to the caller's list shows up here, and
     * null is accepted.
     */
    public void setItems(ArrayList<SalesVolumeDetail> items) {
        Items = items;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getApproveFlag() {
        return ApproveFlag;
    }

    public void setApproveFlag(int approveFlag) {
        ApproveFlag = approveFlag;
    }
}
