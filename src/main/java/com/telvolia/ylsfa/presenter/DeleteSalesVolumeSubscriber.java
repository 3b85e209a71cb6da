/*
 * Handles a successful sales volume delete reply: hides the loading indicator shown by the
 * presenter and tells the view the record was deleted.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

class DeleteSalesVolumeSubscriber extends ViewResultSubscriber<String> {
    final SalesVolumePresenter presenter;

    DeleteSalesVolumeSubscriber(SalesVolumePresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, String data, String message, int tag) {
        presenter.view.hideLoading();
        presenter.view.onDeleteSalesVolume();
    }
}
