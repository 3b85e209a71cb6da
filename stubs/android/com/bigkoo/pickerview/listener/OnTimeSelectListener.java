// Stand-in for com.bigkoo.pickerview (Android-PickerView time picker, not served by Maven Central):
// receives the date chosen with the picker's submit button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
