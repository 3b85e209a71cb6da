/*
 * Opens a text-entry dialog for the item's tier count, filled in with the tier-count view's
 * current text. The entry goes to Check4TierCountMissListener, which reads this listener's
 * tier-count view and item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4TierCountClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final TextView tv_TierCount;
   final VisitWorkItem_DisplayCheck item;
   final TextView tv_ColumnCount;

   Check4TierCountClickListener(DisplayCheck4ItemType itemType, TextView tierCountView, VisitWorkItem_DisplayCheck item, TextView columnCountView) {
      this.owner = itemType;
      this.tv_TierCount = tierCountView;
      this.item = item;
      this.tv_ColumnCount = columnCountView;
   }

   @Override
   public void onClick(View view) {
      (new EditTextDialog(this.owner.activity, 2, this.tv_TierCount.getText().toString(), new Check4TierCountMissListener(this))).show();
   }
}
