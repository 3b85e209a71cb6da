/*
 * Opens a date picker for the promotion's end date and routes the chosen date to
 * PromotionOurEndDateSetListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurEndDateClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final TextView endDateView;
    final VisitWorkItem_Promotion item;

    PromotionOurEndDateClickListener(PromotionOurItemType owner, TextView endDateView, VisitWorkItem_Promotion item) {
        this.owner = owner;
        this.endDateView = endDateView;
        this.item = item;
    }

    /**
     * get(1), get(2) and get(5) read Calendar.YEAR, MONTH and DAY_OF_MONTH from the calendar
     * shared with the begin-date picker, so the dialog starts on the last date set by either
     * picker.
     */
    @Override
    public void onClick(View v) {
        (new DatePickerDialog(this.owner.activity, 3, new PromotionOurEndDateSetListener(this), this.owner.calendar.get(1), this.owner.calendar.get(2), this.owner.calendar.get(5))).show();
    }
}
