/*
 * Links a Client ID and a Product ID to a price and a remark.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 供货商产品价格
 */
public class SupplierProduct implements Serializable {
    private int Client = 0;
    private int Product = 0;
    /**
     * Price is a double, so decimal amounts such as 0.1 are held only approximately. Sums of
     * prices can drift by tiny fractions unless they are rounded where they are shown or totalled.
     */
    private double Price = 0;
    private String Remark = "";

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
