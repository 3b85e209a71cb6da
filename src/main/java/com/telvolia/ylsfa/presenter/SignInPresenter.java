/*
 * Serves two screens: each constructor sets only its own view field and leaves the other null.
 * Upload, current attendance, today's schedule and sales volume use the sign-in view, while the
 * attendance list uses the history view, so callers may only use the methods that match their
 * constructor. Each method starts a service request whose callback reads the view back from this
 * presenter.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.view.ISignInView;
import com.telvolia.ylsfa.ui.view.ISigninHistoryView;
import com.telvolia.ylyogurt.R;

public class SignInPresenter {
    ISignInView signInView;
    ISigninHistoryView historyView;

    public SignInPresenter(ISignInView view) {
        signInView = view;
    }

    public SignInPresenter(ISigninHistoryView view) {
        historyView = view;
    }

    public void uploadAttendance(Attendance attendance) {
        // AttendanceUploadCallback hides this loading view on success.
        signInView.showLoading("上传中...", true);
        UserLoginImpl.getInstance().AttendanceADD(attendance, new AttendanceUploadCallback(this, signInView));
    }

    public void loadAttendanceList(int pageNo, String beginDate, String endDate) {
        historyView.showLoading(R.string.loading);
        // Page number and date range are passed to the service unchanged.
        UserLoginImpl.getInstance().GetAttendanceList(pageNo, beginDate, endDate, new AttendanceListCallback(this, historyView));
    }
    public void loadWorkingAttendance() {
        signInView.showLoading(R.string.loading_data);
        UserLoginImpl.getInstance().GetWorkingAttendance(new WorkingAttendanceCallback(this, signInView));
    }

    public void loadTodaySchedule() {
        // No loading view is shown for the schedule request.
        UserLoginImpl.getInstance().WorkingSchedule_GetTodayNeedWokingSchedule(new WorkingScheduleCallback(this, signInView));
    }

    public void loadSalesVolume(int clientType, int showType, String beginDate, String endDate){
        PBMServiceImpl.getInstance().GetSalesVolumeByRetailer(clientType, showType, beginDate, endDate, new SalesVolumeCallback(this, signInView));
    }
}
