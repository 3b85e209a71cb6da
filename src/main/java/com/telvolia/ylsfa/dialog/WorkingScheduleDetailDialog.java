/*
 * Dialog for editing one working-schedule entry for a day: the client, the shift classify (1, 2, 3
 * or 9), and the begin and end times. The caller must call setWorkingScheduleDetail before show().
 * onCreate then builds the layout, and onStart refills every field from that detail each time the
 * dialog starts. Shift preset times come from SessionManager arrays read in the constructor. On
 * add or save, a new WorkingScheduleDetail is built from the current fields, attached to the
 * clicked view as its tag, and the click is forwarded to the caller's listener. Delete is
 * forwarded the same way for entries with ID 0; for other entries it switches the shift to
 * classify 9.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

public class WorkingScheduleDetailDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    TextView tv_client;
    private TextView tv_morning;
    private TextView tv_afternoon;
    private TextView tv_evening;
    TextView tv_BeginTime;
    TextView tv_EndTime;
    private Button bt_dialogdelete;
    private Context mContext;
    private WorkingScheduleDetail detail;
    /**
     * Receives forwarded clicks from add, save and (for ID 0 entries) delete. The view's id tells
     * it which button was pressed.
     */
    private View.OnClickListener mListener;
    /**
     * Never null after construction, because a null argument is replaced with an empty list.
     */
    ArrayList<ClientInfo> clientInfos;
    String ClientNameCode;
    private ClientInfo client;
    /**
     * The client written into saved entries. onStart rebuilds it from detail, and the client
     * drop-down replaces it.
     */
    ClientInfo currentClient;
    /**
     * morning, afternoon and evening are read with [0] as the begin time and [1] as the end time.
     * Each array needs two "HH:mm" entries.
     */
    private String[] morning;
    private String[] afternoon;
    private String[] evening;
    /**
     * 1, 2 and 3 match tv_morning, tv_afternoon and tv_evening, and 9 matches the delete/rest
     * button. The value is set only through setWorkTextBackgroud.
     */
    private int currentClassify;

    private Calendar calendar;

    public WorkingScheduleDetailDialog(Context context, View.OnClickListener mListener, ArrayList<ClientInfo> clientInfos) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        if (clientInfos == null) this.clientInfos = new ArrayList<>();
        else this.clientInfos = clientInfos;
        // The lookup keys are "Morning", "Afternoon" and "evening", exactly as written, so they
        // must match the keys stored in the session.
        this.morning = (String[]) SessionManager.getInstance().get("Morning");
        this.afternoon = (String[]) SessionManager.getInstance().get("Afternoon");
        this.evening = (String[]) SessionManager.getInstance().get("evening");
        calendar = Calendar.getInstance();
    }

    public void setWorkingScheduleDetail(WorkingScheduleDetail d) {
        this.detail = d;
    }

    public WorkingScheduleDetail getWorkingScheduleDetail() {
        return detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without a detail, no layout is set and no views are bound, which is why onStart checks
        // detail again.
        if (this.detail != null) {
            setContentView(R.layout.dialog_workingscheduledetail);
            this.client = (ClientInfo) SessionManager.getInstance().get("ClientInfo");

            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_client = (TextView) findViewById(R.id.tv_client);
            tv_morning = (TextView) findViewById(R.id.tv_morning);
            tv_afternoon = (TextView) findViewById(R.id.tv_afternoon);
            tv_evening = (TextView) findViewById(R.id.tv_evening);
            tv_BeginTime = (TextView) findViewById(R.id.tv_BeginTime);
            tv_EndTime = (TextView) findViewById(R.id.tv_EndTime);
            bt_dialogdelete = (Button) findViewById(R.id.bt_dialogdelete);

            tv_client.setOnClickListener(this);
            tv_morning.setOnClickListener(this);
            tv_afternoon.setOnClickListener(this);
            tv_evening.setOnClickListener(this);
            tv_BeginTime.setOnClickListener(this);
            tv_EndTime.setOnClickListener(this);
            findViewById(R.id.bt_dialogadd).setOnClickListener(this);
            findViewById(R.id.bt_dialogsave).setOnClickListener(this);
            findViewById(R.id.bt_dialogcancel).setOnClickListener(this);
            findViewById(R.id.bt_dialogdelete).setOnClickListener(this);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (this.detail != null) {
            // The title holds the entry's date. onClick later builds both timestamps from this
            // text, so the title also serves as the date source.
            tv_title.setText(DateUtils.formatIsoDate(this.detail.getBeginTime(), DateUtils.FORMAT_DATE));
            // The name is reset to "" on every pass until a client with the detail's ID is found.
            // For example, name "A" with code "001" gives "A(001)". With an empty list the loop
            // never runs, so the previous text remains.
            for (ClientInfo c : clientInfos) {
                ClientNameCode = "";
                if (c.getID() == detail.getClient()) {
                    this.ClientNameCode = detail.getClientName() + "(" + c.getCode() + ")";
                    break;
                }
            }
            tv_client.setText(ClientNameCode);
            // The client is rebuilt from detail on every start, which discards any earlier
            // drop-down choice.
            currentClient = new ClientInfo();
            currentClient.setID(detail.getClient());
            currentClient.setFullName(detail.getClientName());
            // The saved entry takes its store name from ShortName (bt_dialogadd / bt_dialogsave).
            currentClient.setShortName(detail.getClientName());
            // This also sets currentClassify, so reopening the dialog restores the saved shift.
            setWorkTextBackgroud(detail.getClassify());
            tv_BeginTime.setText(DateUtils.formatIsoDate(this.detail.getBeginTime(), "HH:mm"));
            tv_EndTime.setText(DateUtils.formatIsoDate(this.detail.getEndTime(), "HH:mm"));
            // Entries with ID 0 show the button as visible with the delete label. For other
            // entries the button is relabelled as the rest option, and onClick turns it into a
            // switch to classify 9.
            if (detail.getID() == 0) {
                bt_dialogdelete.setText("删除");
                findViewById(R.id.bt_dialogdelete).setVisibility(View.VISIBLE);
            } else {
                bt_dialogdelete.setText("休息");
            }
        }
    }

    /**
     * Records the classify and highlights only the matching control in light gray. Any other
     * value, such as 0, leaves all four controls transparent.
     */
    private void setWorkTextBackgroud(int num) {
        this.currentClassify = num;
        tv_morning.setBackgroundColor(this.currentClassify == 1 ? Color.LTGRAY : Color.TRANSPARENT);
        tv_afternoon.setBackgroundColor(this.currentClassify == 2 ? Color.LTGRAY : Color.TRANSPARENT);
        tv_evening.setBackgroundColor(this.currentClassify == 3 ? Color.LTGRAY : Color.TRANSPARENT);
        bt_dialogdelete.setBackgroundColor(this.currentClassify == 9 ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialogadd:
            case R.id.bt_dialogsave:
                // A new entry is built from the on-screen state rather than from detail, and its
                // ID is not set here.
                WorkingScheduleDetail wsd = new WorkingScheduleDetail();
                wsd.setClient(currentClient.getID());
                wsd.setClientName(currentClient.getShortName());
                wsd.setClassify(this.currentClassify);
                // Any classify other than 1, 2, 3 or 9 leaves the classify name unset.
                switch (currentClassify) {
                    case 1:
                        wsd.setClassifyName("早班");
                        break;
                    case 2:
                        wsd.setClassifyName("中班");
                        break;
                    case 3:
                        wsd.setClassifyName("晚班");
                        break;
                    case 9:
                        wsd.setClassifyName("休息");
                        break;
                }
                // The title date text, a space, the "HH:mm" time and ":00" are joined into a
                // timestamp such as "<date> 08:30:00".
                wsd.setBeginTime(tv_title.getText().toString() + " " + tv_BeginTime.getText().toString() + ":00");
                wsd.setEndTime(tv_title.getText().toString() + " " + tv_EndTime.getText().toString() + ":00");
                // The new entry travels to mListener as the view's tag. Add and save build the
                // same entry and differ only by the view's id.
                v.setTag(wsd);
                mListener.onClick(v);
                break;
            case R.id.bt_dialogcancel:
                this.cancel();
                break;
            case R.id.bt_dialogdelete:
                // For ID 0 the click is forwarded without a tag. For other entries the shift
                // switches to rest, and nothing happens if it is already rest.
                if (this.detail.getID() == 0) {
                    mListener.onClick(v);
                } else {
                    if (this.currentClassify == 9)
                        return;
                    setWorkTextBackgroud(9);
                }
                break;


            case R.id.tv_client:
                //客户终端下拉列表
                DropDownPopupWindow<ClientInfo> ddpw = new DropDownPopupWindow<ClientInfo>(mContext, "FullName", clientInfos, new IndexSelectListener() {
                    @Override
                    public void setSelect(int position) {
                        // Choosing the name already shown is ignored and keeps the current client.
                        if (clientInfos.get(position).getFullName().equals(tv_client.getText().toString()))
                            return;
                        currentClient = clientInfos.get(position);
                        // After a pick, the field shows the FullName without the code, while
                        // saving uses the chosen client's ShortName.
                        tv_client.setText(currentClient.getFullName());
                    }
                });
                ddpw.showAsDropDown(v);
                break;
            case R.id.tv_BeginTime:
                android.app.TimePickerDialog dialog1 = new android.app.TimePickerDialog(getContext(), android.app.TimePickerDialog.THEME_HOLO_LIGHT, new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hours and minutes are zero-padded so the text stays "HH:mm". For
                        // example, 7 and 5 become "07:05". The picker reads them back from fixed
                        // positions.
                        tv_BeginTime.setText((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute));
                    }
                }, Integer.parseInt(tv_BeginTime.getText().toString().substring(0, 2)), Integer.parseInt(tv_BeginTime.getText().toString().substring(3, 5)), true);
                dialog1.show();
                break;
            case R.id.tv_EndTime:
                android.app.TimePickerDialog dialog2 = new android.app.TimePickerDialog(getContext(), android.app.TimePickerDialog.THEME_HOLO_LIGHT, new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        tv_EndTime.setText((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute));
                    }
                }, Integer.parseInt(tv_EndTime.getText().toString().substring(0, 2)), Integer.parseInt(tv_EndTime.getText().toString().substring(3, 5)), true);
                dialog2.show();
                break;
            case R.id.tv_morning:
                // Tapping the current shift again is ignored so hand-edited times are not
                // overwritten. Choosing a different shift loads that shift's preset times.
                if (this.currentClassify == 1) return;

                // The morning branch sets the times before the highlight, while the others
                // highlight first. The resulting state is the same either way.
                tv_BeginTime.setText(morning[0]);
                tv_EndTime.setText(morning[1]);
                setWorkTextBackgroud(1);
                break;
            case R.id.tv_afternoon:
                if (this.currentClassify == 2)
                    return;

                setWorkTextBackgroud(2);
                tv_BeginTime.setText(afternoon[0]);
                tv_EndTime.setText(afternoon[1]);
                break;
            case R.id.tv_evening:
                if (this.currentClassify == 3)
                    return;

                setWorkTextBackgroud(3);
                tv_BeginTime.setText(evening[0]);
                tv_EndTime.setText(evening[1]);
                break;

            default:
                break;
        }
    }

}
