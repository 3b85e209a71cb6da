/*
 * Declares one method that takes a list of Product entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Product;

import java.util.ArrayList;

public interface IRetailerSuggestsView extends IBaseView {
    void onReceiveProducts(ArrayList<Product> arrayList);
}
