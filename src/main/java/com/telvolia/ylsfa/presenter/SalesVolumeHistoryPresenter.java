/*
 * Requests a retailer's sales volume records for a given period from the server, showing a loading
 * indicator until the subscriber delivers them to the history view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.ISalesVolumeHistoryView;
import com.telvolia.ylyogurt.R;

public class SalesVolumeHistoryPresenter {
    ISalesVolumeHistoryView view;

    public SalesVolumeHistoryPresenter(ISalesVolumeHistoryView view) {
        this.view = view;
    }

    public void loadSalesVolumeByRetailer(int retailerId, int yearAndmonth, String userId, String retailerGuids) {
        // Shown before the call; the subscriber hides it on success.
        view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().GetSalesVolumeByRetailer(retailerId, yearAndmonth, userId, retailerGuids, new SalesVolumeHistorySubscriber(this, view));
    }
}
