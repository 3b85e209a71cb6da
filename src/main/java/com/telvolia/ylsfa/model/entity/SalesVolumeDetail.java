/*
 * Describes one line of a sales-volume sheet: product id and name, quantity, unit price and
 * amount, plus packing names, a convert factor, a brand name and two suffixed quantities. Each
 * value sits in a public field with a matching getter and setter, and none is computed from
 * another. Price is a double but Amount is an int, so 3 units at 2.5 give 7.5, which Amount can
 * hold only after a caller rounds it.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class SalesVolumeDetail implements Serializable {
    // 主键
    public String ID  = "";
    public String DMSDetailID = "";
    // 商品ID
    public int Product = 0;
    // 数量
    public int Quantity = 0;
    // 单价
    public double Price = 0;
    // 金额
    public int Amount = 0;
    //商品名称
    public String ProductName = "";
    public String PackingName_T = "";
    public String PackingName_P = "";
    /**
     * Defaults to 0 here, whereas Product's ConvertFactor defaults to 1.
     */
    public int ConvertFactor = 0;
    public String BrandName = "";
    /**
     * Quantity_T and Quantity_P are stored apart from Quantity; setting one leaves the others and
     * ConvertFactor unchanged, so keeping them consistent falls to the caller.
     */
    public int Quantity_T = 0;
    public int Quantity_P = 0;

    public String getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this.ID is needed; a bare ID = ID would assign the
     * parameter to itself and leave the field empty.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDMSDetailID() {
        return DMSDetailID;
    }

    /**
     * Uses the same shadowing as setID, hence this.DMSDetailID.
     */
    public void setDMSDetailID(String DMSDetailID) {
        this.DMSDetailID = DMSDetailID;
    }

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public int getQuantity_T() {
        return Quantity_T;
    }

    public void setQuantity_T(int quantity_T) {
        Quantity_T = quantity_T;
    }

    public int getQuantity_P() {
        return Quantity_P;
    }

    public void setQuantity_P(int quantity_P) {
        Quantity_P = quantity_P;
    }
}
