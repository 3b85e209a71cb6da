/*
 * Handles a date picked in the dialog for a fill-mode answer. It writes the date into the owner's
 * shared calendar and formats it. A date outside the item's min or max bound is rejected with a
 * message. Otherwise the date is stored as both fill name and fill value, and the owner is asked
 * to refresh the answer frame. The owner, the item, the answer text view and the layout are all
 * reached through the outer click listener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;

class FillModeTextViewDateSetListener implements DatePickerDialog.OnDateSetListener {
   final FillModeTextViewClickListener outerListener;

   FillModeTextViewDateSetListener(FillModeTextViewClickListener outer) {
      outerListener = outer;
   }

   @Override
   public void onDateSet(DatePicker view, int year, int month, int day) {
      // The owner's calendar is set before the bound checks, so it holds the picked date even when
      // the date is rejected below.
      outerListener.owner.calendar.set(year, month, day);
      String str = DateUtils.formatCalendar(outerListener.owner.calendar, DateUtils.FORMAT_DATE);

      // the picked date must lie within the item's min and max values
      if (!TextUtils.isEmpty(outerListener.item.getItem().getMinValue()) && !DateUtils.isNotAfter(DateUtils
              .formatIsoDate(outerListener.item.getItem().getMinValue(), DateUtils.FORMAT_DATE), str,
              DateUtils.FORMAT_DATE)) {
         // An empty min value skips this check. The bound is an ISO string reformatted to the same
         // date format, so both sides compare alike. The date is rejected when the minimum is not
         // on or before it.
         MessageUtils.showMessage("最小日期为：" + DateUtils.formatIsoDate(outerListener.item.getItem().getMinValue(),
                 DateUtils.FORMAT_DATE));
         // Returning here leaves the answer text and the item unchanged.
         return;
      }
      if (!TextUtils.isEmpty(outerListener.item.getItem().getMaxValue()) && !DateUtils.isNotAfter(str, DateUtils
              .formatIsoDate(outerListener.item.getItem().getMaxValue(), DateUtils.FORMAT_DATE), DateUtils
              .FORMAT_DATE)) {
         MessageUtils.showMessage("最大日期为：" + DateUtils.formatIsoDate(outerListener.item.getItem().getMaxValue(), DateUtils.FORMAT_DATE));
         return;
      }

      // Name and value both get the same formatted date string.
      outerListener.tv_answer.setText(str);
      outerListener.item.setFillName(str);
      outerListener.item.setFillValue(str);
      outerListener.owner.updateAnswerFrame(outerListener.item, outerListener.ll);
   }
}
