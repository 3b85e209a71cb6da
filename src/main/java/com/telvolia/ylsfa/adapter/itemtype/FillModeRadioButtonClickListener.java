/*
 * Records the tapped radio button as the item's answer, with the view tag as fill value and the
 * button label as fill name. It then refreshes the group's frame.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeRadioButtonClickListener implements View.OnClickListener {
   final RadioGroupItemType owner;
   final InspectTemplate_Item item;
   final RadioGroup rg;

   FillModeRadioButtonClickListener(RadioGroupItemType outer, InspectTemplate_Item item, RadioGroup rg) {
      owner = outer;
      this.item = item;
      this.rg = rg;
   }

   @Override
   public void onClick(View v) {
      // The casts require that this listener is set only on RadioButtons whose tag is a String.
      item.setFillValue((String) v.getTag());
      item.setFillName(((RadioButton) v).getText().toString());
      owner.setFrameBackground(item, rg);
   }
}
