/*
 * Stores one client-product sale entry, with prices, a minimum inventory quantity, a remark and a
 * pre-visit flag, as plain Serializable state behind getters and setters.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class RetailerSaleProduct implements Serializable {
    /**
     * Client and Product are integer ids that start at 0; ProductName is kept beside them and is
     * not looked up from Product here.
     */
    private int Client = 0;
    private int Product = 0;
    private String ProductName = "";
    /**
     * Both prices are ints, so they hold no fractional part; a caller assigning (int) 12.5 stores
     * 12.
     */
    private int TradePrice = 0;
    private int RetailPrice = 0;
    private int MinInventoryQty = 0;
    private String Remark = "";
    /**
     * An int flag that defaults to 0; nothing here limits it to particular values.
     */
    private int PreVisitFlag = 0;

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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getTradePrice() {
        return TradePrice;
    }

    public void setTradePrice(int tradePrice) {
        TradePrice = tradePrice;
    }

    public int getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(int retailPrice) {
        RetailPrice = retailPrice;
    }

    public int getMinInventoryQty() {
        return MinInventoryQty;
    }

    public void setMinInventoryQty(int minInventoryQty) {
        MinInventoryQty = minInventoryQty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPreVisitFlag() {
        return PreVisitFlag;
    }

    public void setPreVisitFlag(int preVisitFlag) {
        PreVisitFlag = preVisitFlag;
    }
}
