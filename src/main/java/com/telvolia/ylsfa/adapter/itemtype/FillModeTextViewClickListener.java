package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.component.ChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

import java.util.Calendar;

/**
 * Opens the input for fill modes 6 and 7; any other mode ignores the click.
 */
class FillModeTextViewClickListener implements View.OnClickListener {
   final TextItemType this$0;
   final InspectTemplate_Item val$item;
   final ViewHolder val$holder;
   final TextView val$tv_answer;
   final LinearLayout val$ll;

   FillModeTextViewClickListener(TextItemType outer, InspectTemplate_Item item, ViewHolder holder, TextView tvAnswer, LinearLayout ll) {
      this$0 = outer;
      val$item = item;
      val$holder = holder;
      val$tv_answer = tvAnswer;
      val$ll = ll;
   }

   @Override
   public void onClick(View v) {
      switch (val$item.getItem().getFillMode()) {
         // choose one of the item's options
         case 6:
            // The options list must be non-empty for a choice to be made; the listener gets the
            // picked index.
            ChoicePopView choice = new ChoicePopView<>(val$holder.getConvertView().getContext(), val$item.getItem
                    ().getOptions(), "Name", new FillModeTextViewOptionSelectListener(this));
            choice.showAtLocation(val$tv_answer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
            break;
         // pick a date
         case 7:
            // Opens at the shared calendar, which onDateSet updates, so the picker starts at the
            // last date chosen.
            DatePickerDialog dialog = new DatePickerDialog(val$holder.getConvertView().getContext(),
                    new FillModeTextViewDateSetListener(this), this$0.calendar.get(Calendar.YEAR),
                    this$0.calendar.get(Calendar.MONTH), this$0.calendar.get(Calendar.DAY_OF_MONTH));

            dialog.show();
            break;
         default:
            break;
      }
   }
}
