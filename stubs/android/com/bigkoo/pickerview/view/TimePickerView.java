// Stand-in for com.bigkoo.pickerview (Android-PickerView time picker, not served by Maven Central):
// a dialog with one NumberPicker column per shown field (year, month, day, hours, minutes,
// seconds); the submit button hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView implements View.OnClickListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day column always runs 1 to 31 whatever month is shown, unlike the library's day wheel,
     * which follows the chosen month; a day past the month's end is only pulled back at submit.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Button btnSubmit;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.cancelable);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button btnCancel = new Button(options.context);
        btnCancel.setText(options.textContentCancel);
        btnCancel.setTag("cancel");
        btnCancel.setOnClickListener(this);
        TextView tvTitle = new TextView(options.context);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new Button(options.context);
        btnSubmit.setText(options.textContentConfirm);
        btnSubmit.setTag("submit");
        btnSubmit.setOnClickListener(this);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        root.addView(bar);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(options.context);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(options.context);
            picker.setMinValue(RANGES[i][0]);
            picker.setMaxValue(RANGES[i][1]);
            picker.setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            picker.setWrapSelectorWheel(options.cyclic);
            picker.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && options.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                    pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
            // For example, month 2 of a non-leap year with day 31 yields day 28.
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(),
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
        dismiss();
    }
}
