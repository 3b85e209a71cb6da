/*
 * Passes the month KPI list from a successful request straight to the home view's onReceiveKPI;
 * status, message and count are ignored.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

    class MonthKpiSubscriber extends ViewResultSubscriber<ArrayList<PBMKPI>> {
        final HomePresenter presenter;

        MonthKpiSubscriber(HomePresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayList<PBMKPI> kpis, String message, int count) {
            // The view is used without a null check, so it must still be set when the answer
            // arrives.
            this.presenter.view.onReceiveKPI(kpis);
        }
    }
