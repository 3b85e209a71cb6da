package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeRadioButtonClickListener implements View.OnClickListener {
   final RadioGroupItemType this$0;
   final InspectTemplate_Item val$item;
   final RadioGroup val$rg;

   FillModeRadioButtonClickListener(RadioGroupItemType outer, InspectTemplate_Item item, RadioGroup rg) {
      this$0 = outer;
      val$item = item;
      val$rg = rg;
   }

   @Override
   public void onClick(View v) {
      // The tag must be a String holding the option's value and the view a RadioButton; its label
      // becomes the fill name.
      val$item.setFillValue((String) v.getTag());
      val$item.setFillName(((RadioButton) v).getText().toString());
      this$0.setFrameBackground(val$item, val$rg);
   }
}
