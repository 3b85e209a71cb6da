/*
 * Receives a retailer's sale products from the server, hides the loading indicator and hands the
 * list to the sales volume view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class RetailerSaleProductsSubscriber extends ViewResultSubscriber<ArrayList<RetailerSaleProduct>> {
    final SalesVolumePresenter presenter;

    RetailerSaleProductsSubscriber(SalesVolumePresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, ArrayList<RetailerSaleProduct> data, String message, int tag) {
        // The view is read through the presenter rather than from the one given to the
        // constructor.
        presenter.view.hideLoading();
        presenter.view.onReceiveRetailerSaleProductList(data);
    }
}
