/*
 * Loads, saves and deletes working schedules through UserLoginImpl. Each operation shows a loading
 * indicator and then, on success, calls its own view method. The view is supplied once through the
 * constructor. Each success callback first checks that field for null and returns silently if it
 * is null.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.view.IWorkingScheduleView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class WorkingSchedulePresenter {

    IWorkingScheduleView view;

    public WorkingSchedulePresenter(IWorkingScheduleView v) {
        view = v;
    }

    /**
     * The two date strings go to WorkingSchedule_GetListByStaff unchanged, and the list it returns
     * goes straight to onReceiveWorkingScheduleList.
     */
    public void loadSchedulesByStaff(String beginDate, String endDate) {
        view.showLoading(R.string.loading);
        UserLoginImpl.getInstance().WorkingSchedule_GetListByStaff(beginDate, endDate, new ViewResultSubscriber<ArrayList<WorkingSchedule>>(view) {
            @Override
            protected void onSuccess(int code, ArrayList<WorkingSchedule> data, String msg, int loginUserId) {
                // Naming the presenter class makes the check read the presenter's field, not a
                // member of the anonymous subscriber.
                if (WorkingSchedulePresenter.this.view == null)
                    return;
                WorkingSchedulePresenter.this.view.onReceiveWorkingScheduleList(data);
            }
        });
    }

    public void saveSchedule(WorkingSchedule schedule) {
        view.showLoading(R.string.loading);
        // Success is reported through onSaveWorkingSchedule; the returned data string is not used.
        UserLoginImpl.getInstance().WorkingSchedule_Save(schedule, new ViewResultSubscriber<String>(view) {
            @Override
            protected void onSuccess(int code, String data, String msg, int loginUserId) {
                if (WorkingSchedulePresenter.this.view == null)
                    return;
                WorkingSchedulePresenter.this.view.onSaveWorkingSchedule();
            }
        });
    }

    /**
     * Deletion is by id alone, and the view learns of success only through onDelete.
     */
    public void deleteSchedule(int id) {
        view.showLoading(R.string.loading);
        UserLoginImpl.getInstance().WorkingSchedule_Delete(id, new ViewResultSubscriber<String>(view) {
            @Override
            protected void onSuccess(int code, String data, String msg, int loginUserId) {
                if (WorkingSchedulePresenter.this.view == null)
                    return;
                WorkingSchedulePresenter.this.view.onDelete();
            }
        });
    }
}
