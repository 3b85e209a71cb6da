/*
 * Receives the picked begin date, moves the owner's shared calendar to it and writes the same
 * formatted date to the view and to the item's BeginDate.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;

class PromotionOurBeginDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PromotionOurBeginDateClickListener outerListener;

    PromotionOurBeginDateSetListener(PromotionOurBeginDateClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month arrives zero-based, as Calendar.set expects, so it passes through unchanged.
        // Setting the calendar first means both the text and the next picker use this date.
        this.outerListener.owner.calendar.set(year, month, day);
        this.outerListener.beginDateView.setText(DateUtils.formatCalendar(this.outerListener.owner.calendar, DateUtils.FORMAT_DATE));
        this.outerListener.item.setBeginDate(DateUtils.formatCalendar(this.outerListener.owner.calendar, DateUtils.FORMAT_DATE));
    }
}
