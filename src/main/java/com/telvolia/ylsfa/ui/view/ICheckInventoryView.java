/*
 * Declares three methods that take lists of Product or RetailProduct, and two methods that carry
 * no data at all.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.RetailProduct;

import java.util.ArrayList;

public interface ICheckInventoryView extends IBaseView {
    void onReceiveProduct(ArrayList<Product> list);
    void onReceiveMustSaleProductList(ArrayList<RetailProduct> list);
    void onSaveSuccess();

    void onReceiveRetailerProductList(ArrayList<RetailProduct> list);
    void onSuccess();
}
