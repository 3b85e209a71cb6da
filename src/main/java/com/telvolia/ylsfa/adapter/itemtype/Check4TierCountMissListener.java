/*
 * Parses the text from the tier-count dialog with NumberUtils.toInt. When the result differs from
 * the stored tier count, it is written to the item and shown in the tier-count view, which is left
 * blank for zero or less.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check4TierCountMissListener implements MissCallback {
   final Check4TierCountClickListener outerListener;

   Check4TierCountMissListener(Check4TierCountClickListener outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void miss(String text) {
      int count = NumberUtils.toInt(text);
      if(this.outerListener.item.getTierCount() != count) {
         this.outerListener.tv_TierCount.setText(count > 0?count + "":"");
         this.outerListener.item.setTierCount(count);
      }

   }
}
