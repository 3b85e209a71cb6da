/*
 * Writes a picked end date into the shared calendar, the end-date text view and the promotion
 * item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	final EndDateClickListener parent;

	EndDateSetListener(EndDateClickListener o) {
		this.parent = o;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Months arrive zero-based, e.g. month 2 is March, matching Calendar.set. Updating the
		// calendar first lets both format calls below read the new date and makes the next picker
		// open on it.
		this.parent.itemType.calendar.set(year, month, day);
		this.parent.tvEndDate
				.setText(DateUtils.formatCalendar(this.parent.itemType.calendar, DateUtils.FORMAT_DATE));
		this.parent.item
				.setEndDate(DateUtils.formatCalendar(this.parent.itemType.calendar, DateUtils.FORMAT_DATE));
	}
}
