/*
 * Opens a text-entry dialog for the item's column count, filled in with what the column-count view
 * currently shows. The entered text goes to Check4ColumnCountMissListener, which reads this
 * listener's view and item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4ColumnCountClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final TextView tv_ColumnCount;
   final VisitWorkItem_DisplayCheck item;

   Check4ColumnCountClickListener(DisplayCheck4ItemType itemType, TextView columnCountView, VisitWorkItem_DisplayCheck item) {
      this.owner = itemType;
      this.tv_ColumnCount = columnCountView;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      (new EditTextDialog(this.owner.activity, 2, this.tv_ColumnCount.getText().toString(), new Check4ColumnCountMissListener(this))).show();
   }
}
