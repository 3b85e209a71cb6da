/*
 * Holds one order line: a product and a quantity, plus a ConvertFactor that splits that quantity
 * into whole packs and a remainder for display.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 订单明细
 */
public class OrderDetail implements Serializable {
    private int ID = 0;
    private int Product = 0;
    private String ProductName = "";
    private int Quantity = 0;
    /**
     * ConvertFactor defaults to 1, so an untouched line shows its whole quantity in the pack part
     * and 0 in the remainder. Setting it to 0 makes both quantity getters throw
     * ArithmeticException from integer division.
     */
    private int ConvertFactor = 1;
    private String PackingName_T = "";
    private String PackingName_P = "";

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

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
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

    /**
     * 数量的整件部分, e.g. 25 with a factor of 12 and "箱" gives "2箱"
     */
    public String getQuantityT() {
        return Quantity / ConvertFactor + PackingName_T;
    }

    public String getQuantityP() {
        // The remainder pairs with getQuantityT. With 25 and a factor of 12, this gives 1 followed
        // by PackingName_P, and the two parts together account for 2×12+1 = 25. For a negative
        // quantity Java truncates toward zero, so −25 gives −2 and −1.
        return Quantity % ConvertFactor + PackingName_P;
    }
}
