/*
 * Shows the owner's display-type list as a drop-down under the tapped view;
 * Our3DisplayTypeSelectListener, holding this listener, writes the picked type to the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our3DisplayTypeClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final VisitWorkItem_DisplayCheck item;
  
  Our3DisplayTypeClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.item = paramVisitWorkItem_DisplayCheck;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Unlike the brand picker, no view is handed along, so a pick here changes no displayed text.
    new DropDownPopupWindow(this.owner.activity, "Name", this.owner.displayTypes, new Our3DisplayTypeSelectListener(this)).showAsDropDown(paramView);
  }
}
