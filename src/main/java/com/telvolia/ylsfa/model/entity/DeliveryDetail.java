/*
 * Serializable holder for one product line of a delivery: quantities are kept in the smallest
 * unit, and the T and P getters split them into whole packages and leftover pieces using
 * ConvertFactor and the two packing names. DeliveryQuantity has no setter, while SignInQuantity
 * can be changed.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 配送单明细
 */
public class DeliveryDetail implements Serializable {
    private int ID = 0;
    private int Product = 0;
    private String ProductName = "";
    /**
     * Starts at 1 so the split works unset; a factor of 0 makes every T and P getter throw
     * ArithmeticException.
     */
    private int ConvertFactor = 1;
    private String PackingName_T = "";
    private String PackingName_P = "";
    private int DeliveryQuantity = 0;//整件+散件折成的最小单位数量
    private int SignInQuantity = 0;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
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

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public String getPackingName_T() {
        return PackingName_T;
    }

    public void setPackingName_T(String packingName_T) {
        PackingName_T = packingName_T;
    }

    public String getPackingName_P() {
        return PackingName_P;
    }

    public void setPackingName_P(String packingName_P) {
        PackingName_P = packingName_P;
    }

    public int getDeliveryQuantity() {
        return DeliveryQuantity;
    }

    public int getSignInQuantity() {
        return SignInQuantity;
    }

    public void setSignInQuantity(int signInQuantity) {
        SignInQuantity = signInQuantity;
    }

    /**
     * 发货数量的整件部分, e.g. 25 with a factor of 12 and "箱" gives "2箱"
     */
    public String getDeliveryQuantityT() {
        return DeliveryQuantity / ConvertFactor + PackingName_T;
    }

    /**
     * 发货数量的散件部分, e.g. 25 with a factor of 12 and "瓶" gives "1瓶"
     */
    public String getDeliveryQuantityP() {
        return DeliveryQuantity % ConvertFactor + PackingName_P;
    }

    /**
     * Same split for the signed-in quantity: 30 with a factor of 12 gives "2" plus PackingName_T.
     */
    public String getSignInQuantityT() {
        return SignInQuantity / ConvertFactor + PackingName_T;
    }

    /**
     * Remainder part: 30 with a factor of 12 gives "6" plus PackingName_P; for a negative count
     * Java keeps the sign, so -25 gives "-1".
     */
    public String getSignInQuantityP() {
        return SignInQuantity % ConvertFactor + PackingName_P;
    }
}
