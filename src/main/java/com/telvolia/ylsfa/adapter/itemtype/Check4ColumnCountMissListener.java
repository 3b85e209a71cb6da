/*
 * Turns the text entered in the column-count dialog into an int with NumberUtils.toInt. It stores
 * the result on the item and in the view only when it differs from the stored count.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check4ColumnCountMissListener implements MissCallback {
   final Check4ColumnCountClickListener outerListener;

   Check4ColumnCountMissListener(Check4ColumnCountClickListener outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void miss(String text) {
      int count = NumberUtils.toInt(text);
      if(this.outerListener.item.getColumnCount() != count) {
         // A count of zero or below shows as an empty field; for example, "0" leaves the view
         // blank while the item stores 0.
         this.outerListener.tv_ColumnCount.setText(count > 0?count + "":"");
         this.outerListener.item.setColumnCount(count);
      }

   }
}
