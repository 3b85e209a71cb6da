/*
 * Receives the picked end date, moves the owner's shared calendar to it and writes the same
 * formatted date to the view and to the item's EndDate.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;

class PromotionOurEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PromotionOurEndDateClickListener outerListener;

    PromotionOurEndDateSetListener(PromotionOurEndDateClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The zero-based month goes straight into Calendar.set. The shared calendar then also
        // seeds the next begin-date picker.
        this.outerListener.owner.calendar.set(year, month, dayOfMonth);
        this.outerListener.endDateView.setText(DateUtils.formatCalendar(this.outerListener.owner.calendar, DateUtils.FORMAT_DATE));
        this.outerListener.item.setEndDate(DateUtils.formatCalendar(this.outerListener.owner.calendar, DateUtils.FORMAT_DATE));
    }
}
