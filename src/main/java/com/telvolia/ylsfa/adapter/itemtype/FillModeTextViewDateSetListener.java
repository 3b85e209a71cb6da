package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;

class FillModeTextViewDateSetListener implements DatePickerDialog.OnDateSetListener {
   final FillModeTextViewClickListener this$1;

   FillModeTextViewDateSetListener(FillModeTextViewClickListener outer) {
      this$1 = outer;
   }

   @Override
   public void onDateSet(DatePicker view, int year, int month, int day) {
      // month comes zero-based from the picker, which is what Calendar.set expects.
      this$1.this$0.calendar.set(year, month, day);
      // The min and max are converted from ISO to this same format before comparing.
      String str = DateUtils.formatCalendar(this$1.this$0.calendar, DateUtils.FORMAT_DATE);

      // the picked date must lie within the item's min and max values
      if (!TextUtils.isEmpty(this$1.val$item.getItem().getMinValue()) && !DateUtils.isNotAfter(DateUtils
              .formatIsoDate(this$1.val$item.getItem().getMinValue(), DateUtils.FORMAT_DATE), str,
              DateUtils.FORMAT_DATE)) {
         // Rejected only when a min is set and the picked date is before it; a date equal to the
         // min passes. Nothing is stored on rejection.
         MessageUtils.showMessage("最小日期为：" + DateUtils.formatIsoDate(this$1.val$item.getItem().getMinValue(),
                 DateUtils.FORMAT_DATE));
         return;
      }
      // An empty max means no upper bound; a date equal to the max is accepted.
      if (!TextUtils.isEmpty(this$1.val$item.getItem().getMaxValue()) && !DateUtils.isNotAfter(str, DateUtils
              .formatIsoDate(this$1.val$item.getItem().getMaxValue(), DateUtils.FORMAT_DATE), DateUtils
              .FORMAT_DATE)) {
         MessageUtils.showMessage("最大日期为：" + DateUtils.formatIsoDate(this$1.val$item.getItem().getMaxValue(), DateUtils.FORMAT_DATE));
         return;
      }

      // Reached only when both bounds pass; text, name and value all hold the same date string.
      this$1.val$tv_answer.setText(str);
      this$1.val$item.setFillName(str);
      this$1.val$item.setFillValue(str);
      this$1.this$0.updateAnswerFrame(this$1.val$item, this$1.val$ll);
   }
}
