/*
 * Opens a Holo-light date picker for the promotion's begin date, started on the item type's shared
 * calendar, and hands the result to BeginDateSetListener. The end-date picker uses the same
 * calendar, so either picker opens on the date last set by either.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

import java.util.Calendar;

class BeginDateClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final TextView tvBeginDate;
	final VisitWorkItem_Promotion item;

	BeginDateClickListener(PromotionOtherItemType itemType, TextView tvBeginDate, VisitWorkItem_Promotion item) {
		this.itemType = itemType;
		this.tvBeginDate = tvBeginDate;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so no offset is needed.
		new DatePickerDialog(this.itemType.activity, AlertDialog.THEME_HOLO_LIGHT, new BeginDateSetListener(this),
				this.itemType.calendar.get(Calendar.YEAR), this.itemType.calendar.get(Calendar.MONTH),
				this.itemType.calendar.get(Calendar.DATE)).show();
	}
}
