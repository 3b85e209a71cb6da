/*
 * Passes the sales volume records returned by the server to the history view after hiding the
 * loading indicator shown by the presenter.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class SalesVolumeHistorySubscriber extends ViewResultSubscriber<ArrayList<SalesVolume>> {
    final SalesVolumeHistoryPresenter presenter;

    SalesVolumeHistorySubscriber(SalesVolumeHistoryPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, ArrayList<SalesVolume> data, String message, int tag) {
            // The result code, message and tag are not consulted on this path.
            presenter.view.hideLoading();
            presenter.view.onReceiveSalesVolume(data);
    }
}
