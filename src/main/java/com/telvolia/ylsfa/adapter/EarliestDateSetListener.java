/*
 * Handles a date picked as a product's earliest date. It writes the date into the adapter's shared
 * calendar, stores it as the product's remark and shows it. It then checks the date against a
 * window built from the product's third fresh scope (index 2); if the date falls outside, it shows
 * a fixed message and resets to the end-day date.
 */
package com.telvolia.ylsfa.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylyogurt.R;

import java.util.Date;

class EarliestDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final CheckInventoryAdapter owner;
    final Product child;
    final ViewHolder2 viewHolder;

    public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, so it is passed through unchanged.
        owner.cd.set(1, year);
        owner.cd.set(2, month);
        owner.cd.set(5, dayOfMonth);
        child.setRemark(DateUtils.formatCalendar(owner.cd, DateUtils.FORMAT_DATE));
        viewHolder.setText2(R.id.tv_earliestDate, child.getRemark());
        try
        {
            Date dateEnd = DateUtils.parseDate(DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getEndDay()), DateUtils.FORMAT_DATE);
            // The begin-day bound gets 23:59:59, so a date on that day itself still passes the
            // upper check.
            Date dateStart2 = DateUtils.parseDate((new StringBuilder()).append(DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getBeginDay())).append(" 23:59:59").toString(), DateUtils.FORMAT_DATE_TIME);
            if(owner.cd.getTime().compareTo(dateEnd) < 0 || owner.cd.getTime().compareTo(dateStart2) > 0)
            {
                MessageUtils.showMessage("\u8BF7\u8F93\u5165\u7EA2\u8272\u533A\u95F4\u5185\u65E5\u671F");
                child.setRemark(DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getEndDay()));
                viewHolder.setText2(R.id.tv_earliestDate, child.getRemark());
            }
        }
        catch(Exception exception) { }
    }

    EarliestDateSetListener(CheckInventoryAdapter checkinventoryadapter, Product product, ViewHolder2 viewholder2)
    {
        owner = checkinventoryadapter;
        child = product;
        viewHolder = viewholder2;
    }
}
