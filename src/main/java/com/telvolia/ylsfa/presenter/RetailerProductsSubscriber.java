/*
 * Receives from the server the products a retailer carries and, if the sales volume view is still
 * attached, hides the loading indicator and passes the list on.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class RetailerProductsSubscriber extends ViewResultSubscriber<ArrayList<RetailProduct>> {
    final SalesVolumePresenter presenter;

    RetailerProductsSubscriber(SalesVolumePresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, ArrayList<RetailProduct> data, String message, int tag) {
        // If the view is detached, the reply is dropped.
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.onReceiveRetailerProductList(data);
        }
    }
}
