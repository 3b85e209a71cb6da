/*
 * Receives the product list for the session's supplier, queues it to be saved through
 * DataInitPresenter and counts the request as finished. A server error only counts it as finished,
 * so the pending counter still reaches zero.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class ProductCallback extends ViewResultSubscriber<ArrayList<Product>> {
    final DataInitPresenter presenter;

    ProductCallback(DataInitPresenter presenter, IBaseView view) {
        // Loading stays up until onTaskFinished sees the last of the five replies.
        super(view, false);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, ArrayList<Product> s, String msg, int totalCount) {
        presenter.saveProducts(s);
        presenter.onTaskFinished();
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        presenter.onTaskFinished();
    }
}
