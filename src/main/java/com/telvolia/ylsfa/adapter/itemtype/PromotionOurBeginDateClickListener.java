/*
 * Opens a date picker for the promotion's begin date and routes the chosen date to
 * PromotionOurBeginDateSetListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurBeginDateClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final TextView beginDateView;
    final VisitWorkItem_Promotion item;

    PromotionOurBeginDateClickListener(PromotionOurItemType owner, TextView beginDateView, VisitWorkItem_Promotion item) {
        this.owner = owner;
        this.beginDateView = beginDateView;
        this.item = item;
    }

    /**
     * calendar.get(1), get(2) and get(5) are Calendar.YEAR, MONTH and DAY_OF_MONTH. The calendar
     * is shared with the end-date picker, so the dialog opens on whichever date was set last.
     */
    @Override
    public void onClick(View v) {
        (new DatePickerDialog(this.owner.activity, 3, new PromotionOurBeginDateSetListener(this), this.owner.calendar.get(1), this.owner.calendar.get(2), this.owner.calendar.get(5))).show();
    }
}
