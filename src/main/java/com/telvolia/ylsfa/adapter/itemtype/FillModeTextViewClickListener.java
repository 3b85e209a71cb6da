/*
 * Opens an input picker for a text answer item, chosen by fill mode. Mode 6 shows a pop-up of the
 * item's options, handled by FillModeTextViewOptionSelectListener. Mode 7 shows a date picker
 * seeded from owner.calendar, handled by FillModeTextViewDateSetListener. Any other mode does
 * nothing on click.
 */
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

class FillModeTextViewClickListener implements View.OnClickListener {
   final TextItemType owner;
   final InspectTemplate_Item item;
   final ViewHolder holder;
   final TextView tv_answer;
   final LinearLayout ll;

   FillModeTextViewClickListener(TextItemType outer, InspectTemplate_Item item, ViewHolder holder, TextView tvAnswer, LinearLayout ll) {
      owner = outer;
      this.item = item;
      this.holder = holder;
      tv_answer = tvAnswer;
      this.ll = ll;
   }

   @Override
   public void onClick(View v) {
      switch (item.getItem().getFillMode()) {
         // choose one of the item's options
         case 6:
            // Options are shown by their "Name" field, and the context comes from the holder's
            // convert view.
            ChoicePopView choice = new ChoicePopView<>(holder.getConvertView().getContext(), item.getItem
                    ().getOptions(), "Name", new FillModeTextViewOptionSelectListener(this));
            // The pop-up is placed at the bottom centre of the window that holds tv_answer, with a
            // y offset of 1.
            choice.showAtLocation(tv_answer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
            break;
         // pick a date
         case 7:
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no
            // adjustment is needed.
            DatePickerDialog dialog = new DatePickerDialog(holder.getConvertView().getContext(),
                    new FillModeTextViewDateSetListener(this), owner.calendar.get(Calendar.YEAR),
                    owner.calendar.get(Calendar.MONTH), owner.calendar.get(Calendar.DAY_OF_MONTH));

            dialog.show();
            break;
         // Fill modes other than 6 and 7 open nothing here.
         default:
            break;
      }
   }
}
