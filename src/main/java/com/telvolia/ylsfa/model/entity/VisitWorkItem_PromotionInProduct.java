/*
 * Pairs an int product with a free-text remark for one promotion use, and the two fields start at
 * 0 and an empty string.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 促销活动使用明细
 */
public class VisitWorkItem_PromotionInProduct implements Serializable {
    private int Product = 0;
    private String Remark = "";

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
