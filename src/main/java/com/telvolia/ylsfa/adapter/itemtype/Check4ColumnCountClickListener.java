package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Check4ColumnCountClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType this$0;
   final TextView val$tv_ColumnCount;
   final VisitWorkItem_DisplayCheck val$item;

   Check4ColumnCountClickListener(DisplayCheck4ItemType itemType, TextView columnCountView, VisitWorkItem_DisplayCheck item) {
      this.this$0 = itemType;
      this.val$tv_ColumnCount = columnCountView;
      this.val$item = item;
   }

   /**
    * The dialog starts from the shown text, not the item field, so a blank field opens it empty
    * rather than with zero.
    */
   @Override
   public void onClick(View view) {
      (new EditTextDialog(this.this$0.activity, 2, this.val$tv_ColumnCount.getText().toString(), new Check4ColumnCountMissListener(this))).show();
   }
}
