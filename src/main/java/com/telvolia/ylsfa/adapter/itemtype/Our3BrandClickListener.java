/*
 * Opens a drop-down of the owner's brand list under the tapped view and hands the pick to an
 * Our3BrandSelectListener that holds this listener, so the choice can reach both the display-check
 * item and the brand button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our3BrandClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final VisitWorkItem_DisplayCheck item;
  /**
   * Kept so the select listener can show the chosen brand's name after a pick.
   */
  final Button brandButton;
  
  Our3BrandClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck, Button paramButton)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.item = paramVisitWorkItem_DisplayCheck;
    this.brandButton = paramButton;
  }
  
  @Override
  public void onClick(View paramView)
  {
    new DropDownPopupWindow(this.owner.activity, "Name", this.owner.brands, new Our3BrandSelectListener(this)).showAsDropDown(paramView);
  }
}
