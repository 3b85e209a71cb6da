/*
 * Edits three shifts, each a begin and end time pair stored in util under Morning, Afternoon and
 * evening. The six text fields start from those arrays, and tapping one opens the shared time
 * picker for it. The save button writes the field texts back as new two-element arrays and closes;
 * until then edits live only in the text fields.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.Calendar;

public class ConfigScheduleActivity extends BaseActivity {
    private Calendar cd = Calendar.getInstance();
    private TimePickerDialog timePickerDialog;
    TextView tv_morningBegin;
    TextView tv_morningEnd;
    TextView tv_afternoonBegin;
    TextView tv_afternoonEnd;
    TextView tv_eveningBegin;
    TextView tv_eveningEnd;
    /**
     * Holds the field the picker will write to: 1 and 2 morning begin and end, 3 and 4 afternoon,
     * 5 and 6 evening. It stays 0 until the first tap.
     */
    int which;
    private String[] morning;
    private String[] afternoon;
    private String[] evening;
    private TextView funBtn;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_configschedule;
    }

    @Override
    protected void findViews() {
        tv_morningBegin = (TextView) this.findViewById(R.id.tv_morningBegin);
        tv_morningEnd = (TextView) this.findViewById(R.id.tv_morningEnd);
        tv_afternoonBegin = (TextView) this.findViewById(R.id.tv_afternoonBegin);
        tv_afternoonEnd = (TextView) this.findViewById(R.id.tv_afternoonEnd);
        tv_eveningBegin = (TextView) this.findViewById(R.id.tv_eveningBegin);
        tv_eveningEnd = (TextView) this.findViewById(R.id.tv_eveningEnd);
        funBtn = (TextView) this.findViewById(R.id.funBtn);
    }

    @Override
    protected void beforeSetViews() {
        // Each stored array must have at least two elements, since setViews reads index 0 as begin
        // and 1 as end.
        morning = (String[]) util.getObject("Morning");
        afternoon = (String[]) util.getObject("Afternoon");
        // The lowercase key "evening" must stay identical to the one used when saving.
        evening = (String[]) util.getObject("evening");
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("班次配置");
        this.findViewById(R.id.navBack).setOnClickListener(this);
        funBtn.setText("保存");
        tv_morningBegin.setText(morning[0]);
        tv_morningEnd.setText(morning[1]);
        tv_afternoonBegin.setText(afternoon[0]);
        tv_afternoonEnd.setText(afternoon[1]);
        tv_eveningBegin.setText(evening[0]);
        tv_eveningEnd.setText(evening[1]);
        funBtn.setOnClickListener(this);
        tv_morningBegin.setOnClickListener(this);
        tv_morningEnd.setOnClickListener(this);
        tv_afternoonBegin.setOnClickListener(this);
        tv_afternoonEnd.setOnClickListener(this);
        tv_eveningBegin.setOnClickListener(this);
        tv_eveningEnd.setOnClickListener(this);
        // One dialog serves all six fields. onClick sets which before show(), and that picks the
        // field to update. The initial hour comes from Calendar.HOUR_OF_DAY, which is 0–23, and is
        // shown in 12-hour mode.
        timePickerDialog = new TimePickerDialog(this, 3, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {

                // Pads hour and minute to two digits, e.g. hour 9, minute 5 gives "09:05" and 14,
                // 30 gives "14:30". The listener's hour is 0–23, so saved times are in 24-hour
                // form even though the dialog shows 12-hour mode.
                String time = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
                // A value outside 1–6, such as the initial 0, matches no case and the picked time
                // is dropped.
                switch (which) {
                    case 1:
                        tv_morningBegin.setText(time);
                        break;
                    case 2:
                        tv_morningEnd.setText(time);
                        break;
                    case 3:
                        tv_afternoonBegin.setText(time);
                        break;
                    case 4:
                        tv_afternoonEnd.setText(time);
                        break;
                    case 5:
                        tv_eveningBegin.setText(time);
                        break;
                    case 6:
                        tv_eveningEnd.setText(time);
                        break;
                }
            }
        }, cd.get(Calendar.HOUR_OF_DAY), cd.get(Calendar.MINUTE), false);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; each field tap only records which and shows the
        // dialog.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_morningBegin:
                which = 1;
                timePickerDialog.show();
                break;
            case R.id.tv_morningEnd:
                which = 2;
                timePickerDialog.show();
                break;
            case R.id.tv_afternoonBegin:
                which = 3;
                timePickerDialog.show();
                break;
            case R.id.tv_afternoonEnd:
                which = 4;
                timePickerDialog.show();
                break;
            case R.id.tv_eveningBegin:
                which = 5;
                timePickerDialog.show();
                break;
            case R.id.tv_eveningEnd:
                which = 6;
                timePickerDialog.show();
                break;
            case R.id.funBtn:
                // Saves the texts as currently shown, edited or not, replacing the earlier arrays.
                util.putObject("Morning", new String[]{tv_morningBegin.getText().toString(), tv_morningEnd.getText().toString()});
                util.putObject("Afternoon", new String[]{tv_afternoonBegin.getText().toString(), tv_afternoonEnd.getText().toString()});
                util.putObject("evening", new String[]{tv_eveningBegin.getText().toString(), tv_eveningEnd.getText().toString()});
                close();
                break;
        }
    }
}
