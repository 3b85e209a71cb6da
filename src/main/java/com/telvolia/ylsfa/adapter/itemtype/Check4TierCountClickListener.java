package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4TierCountClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType this$0;
   final TextView val$tv_TierCount;
   final VisitWorkItem_DisplayCheck val$item;
   final TextView val$tv_ColumnCount;

   Check4TierCountClickListener(DisplayCheck4ItemType itemType, TextView tierCountView, VisitWorkItem_DisplayCheck item, TextView columnCountView) {
      this.this$0 = itemType;
      this.val$tv_TierCount = tierCountView;
      this.val$item = item;
      this.val$tv_ColumnCount = columnCountView;
   }

   /**
    * The dialog starts from the shown tier text, not the item field, so the view must match the
    * item. A blank view opens it empty.
    */
   @Override
   public void onClick(View view) {
      (new EditTextDialog(this.this$0.activity, 2, this.val$tv_TierCount.getText().toString(), new Check4TierCountMissListener(this))).show();
   }
}
