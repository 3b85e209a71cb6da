package com.telvolia.ylsfa.adapter.itemtype;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SwitchItemType this$0;
   final InspectTemplate_Item val$item;
   final TextView val$tv_answer;
   final EditText val$et_answer;
   final LinearLayout val$ll;

   FillModeSwitchCheckedListener(SwitchItemType outer, InspectTemplate_Item item, TextView tvAnswer, EditText etAnswer, LinearLayout ll) {
      this$0 = outer;
      val$item = item;
      val$tv_answer = tvAnswer;
      val$et_answer = etAnswer;
      val$ll = ll;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      // Checked stores "Y" with name "是", unchecked stores "N" with name "否"; the answer text
      // shows the name.
      if (b) {
         val$item.setFillValue("Y");
         val$item.setFillName("是");
      } else {
         val$item.setFillValue("N");
         val$item.setFillName("否");
      }
      val$tv_answer.setText(val$item.getFillName());

      // Both helpers run after the new value is stored, so they see the updated item.
      this$0.updateRemarkField(val$item, val$et_answer);
      this$0.updateAnswerFrame(val$item, val$ll);
   }
}
