/*
 * Opens a drop-down of the owner's brand list under the clicked view whenever the brand button is
 * pressed. Entries are labelled by their "Name" field. The picked index goes to
 * Check4BrandSelectListener, which works through this listener's owner, item and button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4BrandClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final VisitWorkItem_DisplayCheck item;
   final Button bt_Brand;

   Check4BrandClickListener(DisplayCheck4ItemType itemType, VisitWorkItem_DisplayCheck item, Button brandButton) {
      this.owner = itemType;
      this.item = item;
      this.bt_Brand = brandButton;
   }

   @Override
   public void onClick(View view) {
      (new DropDownPopupWindow(this.owner.activity, "Name", this.owner.brands, new Check4BrandSelectListener(this))).showAsDropDown(view);
   }
}
