/*
 * Handles a successful sales volume update reply by hiding the loading indicator and notifying the
 * view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

class UpdateSalesVolumeSubscriber extends ViewResultSubscriber<String> {
    final SalesVolumePresenter presenter;

    UpdateSalesVolumeSubscriber(SalesVolumePresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, String data, String message, int tag) {
        presenter.view.hideLoading();
        // Updates report through the same success callback as adds, so the view cannot tell them
        // apart here.
        presenter.view.addSalesVolumeSuccess();
    }
}
