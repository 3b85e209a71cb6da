/*
 * Opens a drop-down of the owner's classifyLabels under the tapped view for choosing equipment
 * purity; the button is kept so Our3EquipmentPuritySelectListener can compare and display the
 * choice.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our3EquipmentPurityClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final Button purityButton;
  final VisitWorkItem_DisplayCheck item;
  
  Our3EquipmentPurityClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, Button paramButton, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.purityButton = paramButton;
    this.item = paramVisitWorkItem_DisplayCheck;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // No field name is passed, unlike the "Name" of the brand and display-type pickers, since the
    // select listener uses each entry's own text.
    new DropDownPopupWindow(this.owner.activity, null, this.owner.classifyLabels, new Our3EquipmentPuritySelectListener(this)).showAsDropDown(paramView);
  }
}
