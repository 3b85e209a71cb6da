/*
 * Shows one working schedule passed in through the intent, lists its detail entries, and lets the
 * user edit, add, delete, save and submit them while the schedule's state allows. beforeSetViews
 * reads the schedule and wires the list, buttons and dialog before setViews fills the header.
 * Tapping a row opens the shared detail dialog. The dialog's add, save and delete buttons come
 * back through onClick, which changes the schedule's own item list and refreshes the adapter. The
 * presenter does saving and submitting and reports back through onSave and onSubmit, which swap
 * which action button is shown.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.adapter.WorkingScheduleDetailAdapter;
import com.telvolia.ylsfa.dialog.WorkingScheduleDetailDialog;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylsfa.presenter.WorkingScheduleDetailPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IWorkingScheduleDetailView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class WorkingScheduleDetailActivity extends BaseActivity implements IWorkingScheduleDetailView {
    private WorkingScheduleDetailAdapter adapter;
    WorkingSchedule workingSchedule;
    ArrayList<WorkingScheduleDetail> workingScheduleDetails;
    WorkingScheduleDetailPresenter presenter;
    private PullableSlideListView pslv_detail;
    private TextView tv_date;
    private TextView tv_name;
    private TextView tv_state;
    /**
     * Built only when the schedule's state is 1 or 9. The row click listener checks the same
     * states, so the dialog exists whenever a row click uses it.
     */
    WorkingScheduleDetailDialog detailDialog;
    /**
     * Index of the row last tapped. An entry added from the dialog is inserted right after this
     * row.
     */
    int clickPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_workingscheduledetail;
    }

    @Override
    protected void findViews() {
        pslv_detail = (PullableSlideListView) findViewById(R.id.pslv_detail);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_state = (TextView) findViewById(R.id.tv_state);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new WorkingScheduleDetailPresenter(this);
        // If the extra is missing, an error is shown and setViews is set to false instead of
        // wiring any views.
        workingSchedule = (WorkingSchedule) getIntent().getSerializableExtra("WorkingSchedule");
        if (workingSchedule == null) {
            showError("数据错误！请刷新重试");
            setViews = false;
        } else {
            // This is the schedule's own item list, not a copy. Adds, removes and in-place edits
            // below therefore change what saveSchedule later sends.
            workingScheduleDetails = workingSchedule.getItems();
            adapter = new WorkingScheduleDetailAdapter(this, R.layout.activity_workingscheduledetail_item, R.layout.slideview_delete, workingScheduleDetails);
            pslv_detail.setAdapter(adapter);
            pslv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Editing is only open in states 1 and 9. After onSubmit sets state 2, taps on
                    // rows do nothing.
                    if (workingSchedule.getState() == 1 || workingSchedule.getState() == 9) {
                        clickPosition = position;
                        detailDialog.setWorkingScheduleDetail(workingScheduleDetails.get(position));
                        detailDialog.show();
                    }
                }
            });
            if (workingSchedule.getState() == 1 || workingSchedule.getState() == 9) {
                findViewById(R.id.bt_submit).setVisibility(View.VISIBLE);
                findViewById(R.id.bt_submit).setOnClickListener(this);
                findViewById(R.id.bt_save).setOnClickListener(this);
                detailDialog = new WorkingScheduleDetailDialog(this, this, (ArrayList) SessionManager.getInstance().get("ClientInfos"));
            }
        }
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("导购排班明细");
        findViewById(R.id.navBack).setOnClickListener(this);
        tv_date.setText(DateUtils.formatIsoDate(workingSchedule.getBeginDate(), DateUtils.FORMAT_DATE) + " ~ " + DateUtils.formatIsoDate(workingSchedule.getEndDate(), DateUtils.FORMAT_DATE));
        tv_state.setText(workingSchedule.getStateName());
        tv_name.setText(workingSchedule.getRelateStaffName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_submit:
                MessageUtils.showConfirmDialog(this, "确认提交？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the schedule ID is sent on submit, so any unsaved list edits are
                        // not part of the submission. The save button is shown until those edits
                        // are saved.
                        presenter.submitSchedule(workingSchedule.getID());
                    }
                });
                break;
            case R.id.bt_save:
                // The whole schedule object is passed, including its item list as edited so far.
                presenter.saveSchedule(workingSchedule);
                break;
            case R.id.bt_dialogdelete:
                // Only entries whose ID is 0 are removed, and only from the local list. For any
                // other ID the click does nothing and the dialog stays open.
                if (detailDialog.getWorkingScheduleDetail().getID() == 0) {
                    workingScheduleDetails.remove(detailDialog.getWorkingScheduleDetail());
                    showMsg("删除成功");
                    detailDialog.cancel();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_dialogadd:
                // The dialog puts the new entry on the button's tag.
                WorkingScheduleDetail workingScheduleDetail1 = (WorkingScheduleDetail) v.getTag();
                // A begin time equal to the end time is rejected by the begin-after-end check
                // below.
                if (!DateUtils.isNotAfter(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME), workingScheduleDetail1.getBeginTime(), DateUtils.FORMAT_DATE_TIME)) {
                    // This check fails when the current time is after the begin time, so a shift
                    // cannot start in the past.
                    showError("上班时间不能在当前时间之前");
                } else if (!DateUtils.isNotAfter(workingScheduleDetail1.getBeginTime(), workingScheduleDetail1.getEndTime(), DateUtils.FORMAT_DATE_TIME) || workingScheduleDetail1.getBeginTime().equals(workingScheduleDetail1.getEndTime())) {
                    showError("上班时间不能大于下班时间");
                } else {
                    // reject a period that overlaps another entry on the same day
                    for (WorkingScheduleDetail workingScheduleDetail : workingScheduleDetails)
                        if (workingScheduleDetail.getBeginTime().length() > 10 && workingScheduleDetail.getBeginTime().substring(0, 10).equals(workingScheduleDetail1.getBeginTime().substring(0, 10)))
                            if (!DateUtils.isNotAfter(workingScheduleDetail.getEndTime(), workingScheduleDetail1.getBeginTime(), DateUtils.FORMAT_DATE_MINUTE) && !DateUtils.isNotAfter(workingScheduleDetail1.getEndTime(), workingScheduleDetail.getBeginTime(), DateUtils.FORMAT_DATE_MINUTE)) {
                                showError("所选时间与列表中时间重合");
                                return;
                            }
                    workingScheduleDetails.add(clickPosition + 1, workingScheduleDetail1);
                    // Any list change hides submit and shows save, so edits must be saved before
                    // the schedule can be submitted again.
                    findViewById(R.id.bt_submit).setVisibility(View.GONE);
                    findViewById(R.id.bt_save).setVisibility(View.VISIBLE);
                    detailDialog.cancel();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_dialogsave:
                // The tag holds the edited values as a separate object. The entry being edited is
                // the one the dialog returns from getWorkingScheduleDetail.
                WorkingScheduleDetail workingScheduleDetail = (WorkingScheduleDetail) v.getTag();
                if (!DateUtils.isNotAfter(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME), workingScheduleDetail.getBeginTime(), DateUtils.FORMAT_DATE_TIME)) {
                    showError("上班时间不能在当前时间之前");
                } else if (!DateUtils.isNotAfter(workingScheduleDetail.getBeginTime(), workingScheduleDetail.getEndTime(), DateUtils.FORMAT_DATE_TIME) || workingScheduleDetail.getBeginTime().equals(workingScheduleDetail.getEndTime())) {
                    showError("上班时间不能大于下班时间");
                } else {
                    // reject a period that overlaps another entry on the same day, ignoring the one being edited
                    for (WorkingScheduleDetail workingScheduleDetail2 : workingScheduleDetails)
                        if (workingScheduleDetail2 != detailDialog.getWorkingScheduleDetail() && workingScheduleDetail2.getBeginTime().length() > 10 && workingScheduleDetail2.getBeginTime().substring(0, 10).equals(workingScheduleDetail.getBeginTime().substring(0, 10)))
                            if (!DateUtils.isNotAfter(workingScheduleDetail2.getEndTime(), workingScheduleDetail.getBeginTime(), DateUtils.FORMAT_DATE_MINUTE) && !DateUtils.isNotAfter(workingScheduleDetail.getEndTime(), workingScheduleDetail2.getBeginTime(), DateUtils.FORMAT_DATE_MINUTE)) {
                                showError("所选时间与列表中时间重合");
                                return;
                            }
                    // The new values are copied field by field onto the entry that is already in
                    // the list. The adapter then shows the change without replacing the list
                    // element.
                    detailDialog.getWorkingScheduleDetail().setClient(workingScheduleDetail.getClient());
                    detailDialog.getWorkingScheduleDetail().setClientName(workingScheduleDetail.getClientName());
                    detailDialog.getWorkingScheduleDetail().setClassify(workingScheduleDetail.getClassify());
                    detailDialog.getWorkingScheduleDetail().setClassifyName(workingScheduleDetail.getClassifyName());
                    detailDialog.getWorkingScheduleDetail().setBeginTime(workingScheduleDetail.getBeginTime());
                    detailDialog.getWorkingScheduleDetail().setEndTime(workingScheduleDetail.getEndTime());
                    findViewById(R.id.bt_submit).setVisibility(View.GONE);
                    findViewById(R.id.bt_save).setVisibility(View.VISIBLE);
                    detailDialog.cancel();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onSave() {
        showMsg("保存成功");
        // Called after the presenter saves. Submitting is possible again and save is hidden until
        // the next edit.
        findViewById(R.id.bt_submit).setVisibility(View.VISIBLE);
        findViewById(R.id.bt_save).setVisibility(View.GONE);
    }

    @Override
    public void onSubmit() {
        tv_state.setText("提交未审核");
        // The state is set on the local object as well, so the row click check stops opening the
        // dialog. Both buttons are hidden because no further action is offered.
        workingSchedule.setState(2);
        showMsg("提交成功");
        findViewById(R.id.bt_submit).setVisibility(View.GONE);
        findViewById(R.id.bt_save).setVisibility(View.GONE);
    }
}
