/*
 * Hands the sign-in view the attendance record currently in progress, as returned by the service,
 * and skips it when the presenter has no sign-in view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.ui.view.IBaseView;

class WorkingAttendanceCallback extends ViewResultSubscriber<Attendance> {
    final SignInPresenter presenter;

    WorkingAttendanceCallback(SignInPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, Attendance s, String msg, int totalCount) {
        if (presenter.signInView != null) {
            presenter.signInView.onReceiveWorkingAttendance(s);
        }

    }

}
