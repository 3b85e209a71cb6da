/*
 * Pairs an int product id with a must-sale string for Java serialization, behind plain accessors.
 */
package com.telvolia.ylsfa.model.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class RetailProduct implements Serializable {
    private int Product = 0;
    /**
     * The NonNull annotation only guides tooling; no runtime check stops setIsMustSale from
     * storing null.
     */
    @NonNull
    private String IsMustSale = "";

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public String getIsMustSale() {
        return IsMustSale;
    }

    public void setIsMustSale(String isMustSale) {
        IsMustSale = isMustSale;
    }
}
