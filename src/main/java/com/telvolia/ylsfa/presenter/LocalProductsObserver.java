/*
 * Receives the products from a local database query through BaseViewObserver and hands them to the
 * inventory-check view. It hides the view's loading indicator first, and does nothing when the
 * presenter has no view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.BaseViewObserver;
import com.telvolia.ylsfa.model.entity.Product;

import java.util.ArrayList;
import java.util.List;

    class LocalProductsObserver extends BaseViewObserver {
        final InventoryCheckPresenter presenter;

        LocalProductsObserver(InventoryCheckPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            // The untyped result is cast to a product list before handling.
            this.handleProducts(((List<Product>)result));
        }

        public void handleProducts(List<Product> products) {
            if(this.presenter.view != null) {
                this.presenter.view.hideLoading();
                // The list is cast to ArrayList for the view, so the result's runtime type must be
                // an ArrayList.
                this.presenter.view.onReceiveProduct(((ArrayList)products));
            }
        }
    }
