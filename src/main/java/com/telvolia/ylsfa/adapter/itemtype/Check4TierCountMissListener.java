package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check4TierCountMissListener implements MissCallback {
   final Check4TierCountClickListener owner;

   Check4TierCountMissListener(Check4TierCountClickListener owner) {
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
