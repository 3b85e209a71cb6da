/*
 * Hands the sign-in view today's schedule details from the service reply. A presenter built for
 * the history screen has no sign-in view, so the reply is dropped.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class WorkingScheduleCallback extends ViewResultSubscriber<ArrayList<WorkingScheduleDetail>> {
    final SignInPresenter presenter;

    WorkingScheduleCallback(SignInPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, ArrayList<WorkingScheduleDetail> s, String msg, int totalCount) {
        if (presenter.signInView != null) {
            presenter.signInView.onReceiveWokingScheduleDetails(s);
        }

    }

}
