/*
 * Lists the signed-in staff member's working schedules for a searchable date range and lets them
 * create a new schedule through a dialog. The presenter loads, saves and deletes schedules, then
 * calls back into onReceiveWorkingScheduleList, onSaveWorkingSchedule or onDelete. The last two
 * both re-run search, so the list reflects the change. The adapter draws its rows from
 * workingSchedules, and the save handler checks new ranges against that same list for overlap.
 * beforeSetViews and setViews wire listeners onto views that findViews looks up, and setViews
 * builds the dialog that reset and onClick later fill in.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.slidelistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;
import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylsfa.presenter.WorkingSchedulePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IWorkingScheduleView;
import com.telvolia.ylyogurt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 排班计划
 */
public class WorkingScheduleListActivity extends BaseActivity implements IWorkingScheduleView {
    private PullableSlideListView pslv_WorkingSchedule;

    WorkingSchedulePresenter presenter;
    /**
     * Backing list handed to the adapter. onReceiveWorkingScheduleList refills it, and both the
     * item click handler and the overlap check read it.
     */
    ArrayList<WorkingSchedule> workingSchedules = new ArrayList<>();
    UserInfo userInfo;
    TextView dialog_BeginDate;
    TextView dialog_EndDate;
    private CommonAdapter<WorkingSchedule> adapter;
    private View dialogView;
    /**
     * Schedule built by the save handler once every check passes, then handed to the presenter.
     */
    private WorkingSchedule workingSchedule;
    private AlertDialog dialog;
    TextView tv_BeginDate;
    TextView tv_EndDate;
    /**
     * Shared calendar. setViews moves it to compute the dialog's default dates, and each
     * date-picker click replaces it with the current time before the picker's listener writes the
     * chosen date into it.
     */
    Calendar cd = Calendar.getInstance();
    /**
     * Latest end date a new schedule may have, fixed once in setViews. While it is non-empty, the
     * save handler refuses any later end.
     */
    private String EndDate;
    private ClientInfo clientInfo;
    /**
     * Read from the stored "Morning" object. Entry 0 and entry 1 become the start and end clock
     * times of every generated detail row.
     */
    private String[] morning;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_workingschedulelist;
    }

    @Override
    protected void findViews() {
        pslv_WorkingSchedule = (PullableSlideListView) findViewById(R.id.pslv_WorkingSchedule);
        pslv_WorkingSchedule.setRefreshMode(1);
        tv_BeginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_EndDate = (TextView) findViewById(R.id.tv_EndDate);

    }

    @Override
    protected void beforeSetViews() {
        presenter = new WorkingSchedulePresenter(this);
        // The adapter and the save handler use these three values as read here, for the row name,
        // the detail client and the shift times.
        userInfo = (UserInfo) util.getObject("USERINFO");
        clientInfo = (ClientInfo) util.getObject("ClientInfo");
        morning = (String[]) util.getObject("Morning");
        // Each row combines the item layout with a slideview_delete layout. convert fills in the
        // date range, the signed-in user's name rather than a name taken from the schedule, and
        // the state name.
        adapter = new CommonAdapter<WorkingSchedule>(this, R.layout.activity_workingschedulelist_item, R.layout.slideview_delete, workingSchedules) {
            @Override
            protected void convert(ViewHolder2 viewHolder, final WorkingSchedule schedule, int position) {
                viewHolder.setText3(R.id.tv_date, DateUtils.formatIsoDate(schedule.getBeginDate(), DateUtils.FORMAT_DATE) + " ~ " +
                        DateUtils.formatIsoDate(schedule.getEndDate(), DateUtils.FORMAT_DATE));
                viewHolder.setText3(R.id.tv_name, userInfo.getUserName());
                viewHolder.setText3(R.id.tv_state, schedule.getStateName());
                SlideView slideView = (SlideView) viewHolder.getConvertView();
                // Only states 1 and 9 allow sliding to reveal delete. New schedules are saved with
                // state 1, so a fresh one can be removed this way.
                if (schedule.getState() == 1 || schedule.getState() == 9) {

                    slideView.setIsCanSlide(true);
                } else {
                    slideView.setIsCanSlide(false);
                }
                viewHolder.setOnClickListener3(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the presenter calls onDelete, which re-runs search to reload
                        // the list.
                        presenter.deleteSchedule(schedule.getID());
                    }
                });

            }
        };
        pslv_WorkingSchedule.setAdapter(adapter);
        pslv_WorkingSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the tapped schedule to the detail screen under the key "WorkingSchedule".
                bundle.putSerializable("WorkingSchedule", (Serializable) workingSchedules.get(position));
                openActivity(WorkingScheduleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("排班记录");
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.bt_add).setOnClickListener(this);
        findViewById(R.id.bt_Search).setOnClickListener(this);
        tv_BeginDate.setOnClickListener(this);
        tv_EndDate.setOnClickListener(this);
        // The default search range comes from the DateUtils month helpers, and onStart queries
        // with it as soon as the screen shows.
        tv_BeginDate.setText(DateUtils.getFirstDayOfMonth(0));
        tv_EndDate.setText(DateUtils.getLastDayOfMonth(1));

        AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
        // Built once here and reused. bt_add calls reset to restore the default range before each
        // showing.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_workingschedule, null);
        dialog_BeginDate = (TextView) dialogView.findViewById(R.id.dialog_BeginDate);
        dialog_EndDate = (TextView) dialogView.findViewById(R.id.dialog_EndDate);
        dialog_BeginDate.setOnClickListener(this);
        dialog_EndDate.setOnClickListener(this);
        dialogView.findViewById(R.id.bt_dialogcancel).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_dialogadd).setOnClickListener(this);
        // Moves cd to a Monday in the same way reset does, but stepping by WEEK_OF_MONTH. That
        // Monday becomes the dialog's first default start.
        if (cd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            cd.add(Calendar.WEEK_OF_MONTH, 1);
        }

        cd.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        dialog_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
        // One week on, the Sunday of that week becomes both the default end and the EndDate cap,
        // so a new schedule can never end after it.
        cd.add(Calendar.WEEK_OF_MONTH, 1);
        cd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        EndDate = DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE);
        dialog_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
        builder.setView(dialogView);
        dialog = builder.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the list reloads after a visit to the detail
        // screen. If the start is after the end, an error shows and the list stays as it was.
        if (!DateUtils.isNotAfter(tv_BeginDate.getText().toString(), tv_EndDate.getText().toString(), DateUtils.FORMAT_DATE)) {
            showError("开始时间不能大于截止时间");
        } else {
            presenter.loadSchedulesByStaff(tv_BeginDate.getText().toString(), tv_EndDate.getText().toString());
        }
    }

    @Override
    public void onReceiveWorkingScheduleList(ArrayList<WorkingSchedule> schedules) {
        // Clears before adding, so a null result empties the list instead of keeping stale rows.
        workingSchedules.clear();
        if (schedules != null) {
            workingSchedules.addAll(schedules);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveWorkingSchedule() {
        // Reloads first so the new schedule appears, then closes the dialog.
        showMsg("保存成功");
        search();
        dialog.cancel();

    }

    /**
     * Queries the presenter with the two filter dates only when the start is not after the end.
     * Otherwise it shows an error and leaves the list unchanged.
     */
    private void search() {
        if (!DateUtils.isNotAfter(tv_BeginDate.getText().toString(), tv_EndDate.getText().toString(), DateUtils.FORMAT_DATE)) {
            showError("开始时间不能大于截止时间");
        } else {
            presenter.loadSchedulesByStaff(tv_BeginDate.getText().toString(), tv_EndDate.getText().toString());
        }
    }

    @Override
    public void onDelete() {
        search();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_Search:
                search();
                break;
            case R.id.bt_add:
                // Overwrites whatever was left in the dialog with the default next-week range
                // before showing it.
                reset();
                dialog.show();
                break;
            case R.id.bt_dialogadd:
                //保存计划
                if (!DateUtils.isBefore(DateUtils.formatNow(DateUtils.FORMAT_DATE), dialog_BeginDate.getText().toString(), DateUtils.FORMAT_DATE)) {
                    showError("开始时间不能小于当日时间");
                } else {
                    if (!DateUtils.isNotAfter(dialog_BeginDate.getText().toString(), dialog_EndDate.getText().toString(), DateUtils.FORMAT_DATE)) {
                        showError("开始时间不能大于截止时间");
                    } else {
                        // Skipped when EndDate is empty. Otherwise any end later than the cap is
                        // refused.
                        if (!TextUtils.isEmpty(EndDate) && !DateUtils.isNotAfter(dialog_EndDate.getText().toString(), EndDate, DateUtils.FORMAT_DATE)) {
                            showError("截止时间不能大于" + EndDate);
                        } else {
                            // Compares only the first four characters of each date, as years. A
                            // start in year Y with an end in year Y+1 passes, while an end in year
                            // Y+2 is refused.
                            if ((Integer.parseInt(dialog_EndDate.getText().toString().substring(0, 4)) - Integer.parseInt(dialog_BeginDate.getText().toString().substring(0, 4))) > 1) {
                                showError("所选时间区间太长，请控制在相邻两年之内");
                            } else {
                                boolean isvalid = true;
                                // the new range must neither overlap nor touch an existing schedule
                                for (WorkingSchedule s : workingSchedules) {
                                    // Only schedules loaded for the current search range are
                                    // compared. A schedule passes only if it lies wholly before or
                                    // wholly after the new range. For example, an existing 1st to
                                    // 7th against a new 8th to 14th passes. A new start on the 7th
                                    // fails, because the formatted end equals it.
                                    if (DateUtils.isNotAfter(s.getEndDate(), dialog_BeginDate.getText().toString(), DateUtils.FORMAT_DATE) ||
                                            DateUtils.isNotAfter(dialog_EndDate.getText().toString(), s.getBeginDate(), DateUtils.FORMAT_DATE)) {
                                        // The stored dates are formatted as plain dates first, so a
                                        // touching boundary is caught whatever form they are
                                        // stored in.
                                        if (!DateUtils.formatIsoDate(s.getEndDate(), DateUtils.FORMAT_DATE).equals(dialog_BeginDate.getText().toString())
                                                && !DateUtils.formatIsoDate(s.getBeginDate(), DateUtils.FORMAT_DATE).equals(dialog_EndDate.getText().toString())) {
                                            continue;
                                        }
                                    }
                                    // Reached on overlap or a shared boundary day. One clash is
                                    // enough, so the loop stops.
                                    isvalid = false;
                                    break;
                                }
                                if (isvalid) {
                                    // The new schedule belongs to the signed-in staff member and
                                    // starts as state 1 with its unsubmitted label.
                                    workingSchedule = new WorkingSchedule();
                                    workingSchedule.setRelateStaff(userInfo.getStaffID());
                                    workingSchedule.setRelateStaffName(userInfo.getStaffName());
                                    workingSchedule.setBeginDate(dialog_BeginDate.getText().toString());
                                    workingSchedule.setEndDate(dialog_EndDate.getText().toString());
                                    workingSchedule.setState(1);
                                    workingSchedule.setStateName("未提交");
                                    // Builds one morning-shift detail per day for the current
                                    // client. The loop adds each day before the end date, and the
                                    // block after it adds the end date itself. For example, begin
                                    // 1st and end 3rd gives the 1st and 2nd in the loop and the
                                    // 3rd afterwards, three rows in all. The earlier
                                    // start-not-after-end check is what lets the loop reach the
                                    // end. A same-day range skips the loop and yields one row.
                                    Calendar beginCd = DateUtils.parseCalendar(dialog_BeginDate.getText().toString(), DateUtils.FORMAT_DATE);
                                    while (!DateUtils.formatCalendar(beginCd, DateUtils.FORMAT_DATE).equals(dialog_EndDate.getText().toString())) {
                                        WorkingScheduleDetail detail = new WorkingScheduleDetail();
                                        detail.setClassify(1);
                                        detail.setClassifyName("早班");
                                        // Each time is the day's date, a space, the Morning entry
                                        // and ":00".
                                        detail.setBeginTime(DateUtils.formatCalendar(beginCd, DateUtils.FORMAT_DATE) + " " + morning[0] + ":00");
                                        detail.setEndTime(DateUtils.formatCalendar(beginCd, DateUtils.FORMAT_DATE) + " " + morning[1] + ":00");
                                        detail.setClient(clientInfo.getID());
                                        detail.setClientName(clientInfo.getFullName());
                                        // Advances only after the row is built, so each row
                                        // carries its own day.
                                        beginCd.add(Calendar.DAY_OF_YEAR, 1);
                                        workingSchedule.getItems().add(detail);
                                    }
                                    // Row for the end date, which the loop condition stops before.
                                    WorkingScheduleDetail detail = new WorkingScheduleDetail();
                                    detail.setClassify(1);
                                    detail.setClassifyName("早班");
                                    detail.setBeginTime(DateUtils.formatCalendar(beginCd, DateUtils.FORMAT_DATE) + " " + morning[0] + ":00");
                                    detail.setEndTime(DateUtils.formatCalendar(beginCd, DateUtils.FORMAT_DATE) + " " + morning[1] + ":00");
                                    detail.setClient(clientInfo.getID());
                                    detail.setClientName(clientInfo.getFullName());
                                    workingSchedule.getItems().add(detail);
                                    // On success the presenter replies through
                                    // onSaveWorkingSchedule.
                                    presenter.saveSchedule(workingSchedule);
                                } else {
                                    showError("所选时间与列表中时间重合");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.bt_dialogcancel:
                // Closes without saving. The dialog's dates stay as they are until the next reset.
                dialog.cancel();
                break;
            case R.id.dialog_BeginDate:
                // The picker opens on today's date because cd is first replaced with the current
                // time. Its listener writes the chosen day into the cd field and shows it
                // formatted.
                cd = Calendar.getInstance();
                new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, day);
                        dialog_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE)).show();
                break;
            case R.id.dialog_EndDate:
                // Same as the start picker, but fills the dialog's end date.
                cd = Calendar.getInstance();
                new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, day);
                        dialog_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE)).show();
                break;
            // The filter pickers only change the text. The list reloads when search is pressed.
            case R.id.tv_BeginDate:
                cd = Calendar.getInstance();
                new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, day);
                        tv_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE)).show();
                break;
            case R.id.tv_EndDate:
                cd = Calendar.getInstance();
                new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, day);
                        tv_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE)).show();
                break;
        }
    }

    /**
     * Fills the dialog with its default range. It uses a local calendar, so the shared cd and the
     * EndDate cap from setViews stay unchanged.
     */
    private void reset() {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date());
        // The start is next week's Monday and the end is six days later, so the default range
        // covers seven days inclusive. On a Sunday the week has just begun, so its Monday is
        // tomorrow (as in setViews, which caps the end at that week's Sunday).
        if (cd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            cd.add(Calendar.WEEK_OF_YEAR, 1);
        }
        cd.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        dialog_BeginDate.setText(DateUtils.formatDate(cd.getTime(), DateUtils.FORMAT_DATE));
        cd.add(Calendar.DAY_OF_MONTH, 6);
        dialog_EndDate.setText(DateUtils.formatDate(cd.getTime(), DateUtils.FORMAT_DATE));
    }

}
