package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class CheckDisplay_4$7$1 implements MissCallback {
   final CheckDisplay_4$7 owner;

   CheckDisplay_4$7$1(CheckDisplay_4$7 owner) {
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
