/*
 * Passes the page of attendance records fetched for the history screen to the presenter's history
 * view, and drops it when no history view is set.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class AttendanceListCallback extends ViewResultSubscriber<ArrayList<Attendance>> {
    final SignInPresenter presenter;

    AttendanceListCallback(SignInPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int code, ArrayList<Attendance> s, String msg, int total) {
        // historyView stays null when the presenter was built with the sign-in constructor.
        if (presenter.historyView != null) {
            presenter.historyView.setAttendanceList(s);
        }
    }
}
