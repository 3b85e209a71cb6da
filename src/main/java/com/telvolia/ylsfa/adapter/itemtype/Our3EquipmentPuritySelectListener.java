/*
 * Sets the item's equipment purity to the label picked by index and mirrors it on the purity
 * button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class Our3EquipmentPuritySelectListener
  implements IndexSelectListener
{
  final Our3EquipmentPurityClickListener parent;
  
  Our3EquipmentPuritySelectListener(Our3EquipmentPurityClickListener param7)
  {
    this.parent = param7;
  }
  
  @Override
  public void setSelect(int paramInt)
  {
    // The button's current text, not the item's stored purity, decides whether the pick is new.
    if (!this.parent.purityButton.getText().equals(this.parent.owner.classifyLabels.get(paramInt))) {
      // The entry's text is stored as is, e.g. a label "A" becomes purity "A" and button text "A".
      this.parent.item.setEquipmentPurity("" + String.valueOf((Object)this.parent.owner.classifyLabels.get(paramInt)));
      this.parent.purityButton.setText("" + String.valueOf((Object)this.parent.owner.classifyLabels.get(paramInt)));
    }
  }
}
