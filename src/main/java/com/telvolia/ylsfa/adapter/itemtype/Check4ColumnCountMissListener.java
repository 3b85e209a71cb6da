package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check4ColumnCountMissListener implements MissCallback {
   final Check4ColumnCountClickListener owner;

   Check4ColumnCountMissListener(Check4ColumnCountClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void miss(String text) {
      int count = NumberUtils.toInt(text);
      // Writes only a changed count. A count of zero or less is stored but shown as a blank field.
      if(this.owner.val$item.getColumnCount() != count) {
         this.owner.val$tv_ColumnCount.setText(count > 0?count + "":"");
         this.owner.val$item.setColumnCount(count);
      }

   }
}
