package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class CheckDisplay_4$8$1 implements MissCallback {
   final CheckDisplay_4$8 owner;

   CheckDisplay_4$8$1(CheckDisplay_4$8 owner) {
      this.owner = owner;
   }

   @Override
   public void miss(String text) {
      int count = NumberUtils.toInt(text);
      // Writes only a changed tier count. Zero or negative values are stored but shown blank.
      if(this.owner.val$item.getTierCount() != count) {
         this.owner.val$tv_TierCount.setText(count > 0?count + "":"");
         this.owner.val$item.setTierCount(count);
      }

   }
}
