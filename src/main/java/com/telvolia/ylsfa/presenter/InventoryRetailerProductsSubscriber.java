/*
 * Delivers the retailer product list from a successful request to the inventory-check view's
 * onReceiveRetailerProductList. The list is passed exactly as received, and nothing is delivered
 * when the presenter has no view. Status, message and count are ignored.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

    class InventoryRetailerProductsSubscriber extends ViewResultSubscriber<ArrayList<RetailProduct>> {
        final InventoryCheckPresenter presenter;

        InventoryRetailerProductsSubscriber(InventoryCheckPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayList<RetailProduct> products, String message, int count) {
            if(this.presenter.view != null) {
                this.presenter.view.onReceiveRetailerProductList(products);
            }
        }
    }
