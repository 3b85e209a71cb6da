package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;

/**
 * Date-set callback for the begin-date field: it writes the same formatted date to the label and
 * to the item.
 */
class PromotionOurBeginDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PromotionOurBeginDateClickListener owner;

    PromotionOurBeginDateSetListener(PromotionOurBeginDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Calendar and DatePicker both count months from zero, so the picked values pass straight
        // through. This calendar is shared with the end-date picker.
        this.owner.owner.calendar.set(year, month, day);
        this.owner.beginDateView.setText(DateUtils.formatCalendar(this.owner.owner.calendar, DateUtils.FORMAT_DATE));
        this.owner.item.setBeginDate(DateUtils.formatCalendar(this.owner.owner.calendar, DateUtils.FORMAT_DATE));
    }
}
