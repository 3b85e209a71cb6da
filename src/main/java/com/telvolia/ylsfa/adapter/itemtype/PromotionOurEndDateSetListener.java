package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;

class PromotionOurEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PromotionOurEndDateClickListener owner;

    PromotionOurEndDateSetListener(PromotionOurEndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Months are zero-based on both sides. Setting the calendar shared with the begin-date
        // picker means the next picker opens on this date.
        this.owner.owner.calendar.set(year, month, dayOfMonth);
        this.owner.endDateView.setText(DateUtils.formatCalendar(this.owner.owner.calendar, DateUtils.FORMAT_DATE));
        this.owner.item.setEndDate(DateUtils.formatCalendar(this.owner.owner.calendar, DateUtils.FORMAT_DATE));
    }
}
