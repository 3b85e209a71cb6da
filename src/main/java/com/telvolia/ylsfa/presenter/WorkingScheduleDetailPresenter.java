/*
 * Saves or submits a single working schedule through UserLoginImpl. Each call shows a loading
 * indicator first and notifies the view on success. The view is fixed by the constructor, and each
 * callback is skipped when that field is null.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.view.IWorkingScheduleDetailView;
import com.telvolia.ylyogurt.R;

public class WorkingScheduleDetailPresenter {

    public WorkingScheduleDetailPresenter(IWorkingScheduleDetailView v){
        view=v;
    }

    IWorkingScheduleDetailView view;

    public void saveSchedule(WorkingSchedule schedule){
        view.showLoading(R.string.loading);
        UserLoginImpl.getInstance().WorkingSchedule_Save(schedule, new ViewResultSubscriber<String>(view) {
            @Override protected void onSuccess(int code, String data, String msg, int loginUserId) {
                // Naming the outer class makes the check read the presenter's view field from
                // inside the anonymous subscriber, not a member of the subscriber.
                if(WorkingScheduleDetailPresenter.this.view==null)
                    return;
                WorkingScheduleDetailPresenter.this.view.onSave();
            }
        });
    }

    public void submitSchedule(int id){
        view.showLoading(R.string.loading);
        // Submission is by id alone, and success ends in onSubmit.
        UserLoginImpl.getInstance().WorkingSchedule_Submit(id, new ViewResultSubscriber<String>(view) {
            @Override protected void onSuccess(int code, String data, String msg, int loginUserId) {
                if(WorkingScheduleDetailPresenter.this.view==null)
                    return;
                WorkingScheduleDetailPresenter.this.view.onSubmit();
            }
        });
    }
}
