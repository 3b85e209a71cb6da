/*
 * Holds one promotion-activity record of a visit work item, for either the company's own brand or
 * a competitor, and checks whether it is filled in. Plain getters and setters store the fields.
 * isFillComplete reads BrandType to pick a rule set, then walks the fields in a fixed order. It
 * returns a label for the first field that fails, or null when all of them pass.
 */
package com.telvolia.ylsfa.model.entity;

import com.telvolia.mcsappframework.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 巡访计划作业项-促销活动实体类
 *
 */

public class VisitWorkItem_Promotion implements Serializable {
    private int Job;///作业
    private int Brand;///本品
    /**
     * Selects the rule set in isFillComplete: exactly 1 gives the own-product checks, and any
     * other value, including the default 0, gives the competitor checks.
     */
    private int BrandType;////1本品2竞品
    /**
     * String fields start non-null because isFillComplete calls trim() on PDTClassify and Remark
     * and equals() on PhotosGUID; a setter given null would make those calls throw.
     */
    private String PDTClassify = "";////产品品类
    private int PromotionType;////推广形式
    private int ActivityClassify;////活动类型
    private String BeginDate = "1900-01-01";////开始日期
    private String EndDate = "1900-01-01";////结束日期
    private String PhotosGUID = "";////现场照片GUID
    private String Remark = "";////备注
    /**
     * Starts empty, so a fresh own-product record stops at the product-list check until items are
     * added to this list or another list is set.
     */
    private ArrayList<VisitWorkItem_PromotionInProduct> Products = new ArrayList<>();////使用明细

    public int getJob() {
        return Job;
    }

    public void setJob(int job) {
        Job = job;
    }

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

    public String getPDTClassify() {
        return PDTClassify;
    }

    public void setPDTClassify(String PDTClassify) {
        this.PDTClassify = PDTClassify;
    }

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
    }

    public int getActivityClassify() {
        return ActivityClassify;
    }

    public void setActivityClassify(int activityClassify) {
        ActivityClassify = activityClassify;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPhotosGUID() {
        return PhotosGUID;
    }

    public void setPhotosGUID(String photosGUID) {
        PhotosGUID = photosGUID;
    }

    public ArrayList<VisitWorkItem_PromotionInProduct> getProducts() {
        return Products;
    }

    public void setProducts(ArrayList<VisitWorkItem_PromotionInProduct> products) {
        Products = products;
    }

    /**
     * 是否填写完整,不完整则返回未填项
     *
     */
    public String isFillComplete() {
        // The own-product path checks date order, category, product list, remark and photo, in
        // that order, and reports only the first failure; a blank category with no products
        // returns the category label, not the product one.
        if (BrandType == 1) {
            if (!DateUtils.isNotAfter(BeginDate, EndDate, DateUtils.FORMAT_DATE)) {
                return "本品日期顺序";
            }
            if (PDTClassify.trim().equals("")) {
                return "本品产品品类";
            }

            // The null test covers a list replaced through setProducts(null); the size test
            // catches the default empty list.
            if (getProducts() == null || getProducts().size() == 0) {
                return "本品促销品项";
            }
            if (Remark.trim().equals("")) {
                return "本品描述";
            }
            if (PhotosGUID.equals("")) {
                return "本品活动实时照片";
            }

        } else {
            // The competitor path skips the category and product checks, but date order, remark
            // and a non-blank photo GUID are still required.
            if (!DateUtils.isNotAfter(BeginDate, EndDate, DateUtils.FORMAT_DATE)) {
                return "竞品日期顺序";
            }
            if (Remark.trim().equals("")) {
                return "竞品描述";
            }
            if (PhotosGUID.trim().equals("")) {
                return "竞品活动实时照片";
            }
        }
        // Null means every check on the chosen path passed; any non-null return is one of the
        // labels above, not an error code.
        return null;
    }
}
