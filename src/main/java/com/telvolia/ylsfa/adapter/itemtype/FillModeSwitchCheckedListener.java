/*
 * Turns a switch change into the item's yes/no answer and shows it. It then asks the owner to
 * update the remark field and the answer frame.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SwitchItemType owner;
   final InspectTemplate_Item item;
   final TextView tv_answer;
   final EditText et_answer;
   final LinearLayout ll;

   FillModeSwitchCheckedListener(SwitchItemType outer, InspectTemplate_Item item, TextView tvAnswer, EditText etAnswer, LinearLayout ll) {
      owner = outer;
      this.item = item;
      tv_answer = tvAnswer;
      et_answer = etAnswer;
      this.ll = ll;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      // Checked stores "Y" with label "是" and unchecked stores "N" with "否", so fill value is the
      // code and fill name is the shown label.
      if (b) {
         item.setFillValue("Y");
         item.setFillName("是");
      } else {
         item.setFillValue("N");
         item.setFillName("否");
      }
      tv_answer.setText(item.getFillName());

      // The remark and frame updates run after the answer is stored, so they see the new value.
      owner.updateRemarkField(item, et_answer);
      owner.updateAnswerFrame(item, ll);
   }
}
