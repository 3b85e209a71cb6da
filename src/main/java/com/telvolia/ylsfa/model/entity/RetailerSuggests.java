/*
 * Carries one product's purchase-suggestion figures for a store as ints, plus BookQuantity and
 * CheckQuantity, which are marked transient.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 门店采购建议
 */
public class RetailerSuggests implements Serializable {
    private int ProductID = 0;
    /**
     * The suggestion fields are plain stored ints. This class does not compute AdviceNumber from
     * PreDayInventory, SafeDifference or BigOrderRemain.
     */
    private int AdviceNumber = 0;
    private int PreDayInventory = 0;
    private int SafeDifference = 0;
    private int BigOrderRemain = 0;
    /**
     * transient keeps BookQuantity and CheckQuantity out of Java serialization. An instance read
     * back from a serialized stream therefore has both at 0, whatever was set before writing.
     */
    private transient int BookQuantity = 0;
    private transient int CheckQuantity = 0;

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public int getAdviceNumber() {
        return AdviceNumber;
    }

    public void setAdviceNumber(int adviceNumber) {
        AdviceNumber = adviceNumber;
    }

    public int getPreDayInventory() {
        return PreDayInventory;
    }

    public void setPreDayInventory(int preDayInventory) {
        PreDayInventory = preDayInventory;
    }

    public int getSafeDifference() {
        return SafeDifference;
    }

    public void setSafeDifference(int safeDifference) {
        SafeDifference = safeDifference;
    }

    public int getBigOrderRemain() {
        return BigOrderRemain;
    }

    public void setBigOrderRemain(int bigOrderRemain) {
        BigOrderRemain = bigOrderRemain;
    }

    public int getBookQuantity() {
        return BookQuantity;
    }

    public void setBookQuantity(int bookQuantity) {
        BookQuantity = bookQuantity;
    }

    public int getCheckQuantity() {
        return CheckQuantity;
    }

    public void setCheckQuantity(int checkQuantity) {
        CheckQuantity = checkQuantity;
    }
}
