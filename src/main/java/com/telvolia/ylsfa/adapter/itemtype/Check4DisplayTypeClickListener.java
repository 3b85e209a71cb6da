/*
 * Shows the owner's display-type list as a drop-down under the clicked view, with entries labelled
 * by "Name". The picked index goes to Check4DisplayTypeSelectListener together with this
 * listener's owner and item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4DisplayTypeClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final VisitWorkItem_DisplayCheck item;

   Check4DisplayTypeClickListener(DisplayCheck4ItemType itemType, VisitWorkItem_DisplayCheck item) {
      this.owner = itemType;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      (new DropDownPopupWindow(this.owner.activity, "Name", this.owner.displayTypes, new Check4DisplayTypeSelectListener(this))).showAsDropDown(view);
   }
}
