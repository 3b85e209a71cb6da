/*
 * Handles a successful add-sales-volume reply: hides the loading indicator shown by the presenter
 * and tells the view the add succeeded, ignoring the reply payload.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

class AddSalesVolumeSubscriber extends ViewResultSubscriber<String> {
    final SalesVolumePresenter presenter;

    AddSalesVolumeSubscriber(SalesVolumePresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, String data, String message, int tag) {
        presenter.view.hideLoading();
        presenter.view.addSalesVolumeSuccess();
    }
}
