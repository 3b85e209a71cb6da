/*
 * Records the equipment power-on state from a switch tap onto the display-check item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our3EquipmentPowerOnClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final VisitWorkItem_DisplayCheck item;
  
  Our3EquipmentPowerOnClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.item = paramVisitWorkItem_DisplayCheck;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The tapped view must be a SwitchButton or the cast throws; checked is stored as 1 and
    // unchecked as 2, the only two values this path writes.
    this.item.setEquipmentPowerOn(((SwitchButton)paramView).isChecked() ? 1 : 2);
  }
}
