/*
 * Takes the comma-joined classification text the dialog returns and writes it unchanged to both
 * the item's PDTClassify and the visible text view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Check4ClassifySelectListener implements ValueCallback2 {
   final Check4ClassifyClickListener outerListener;

   Check4ClassifySelectListener(Check4ClassifyClickListener outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void onValue(String value) {
      this.outerListener.item.setPDTClassify(value);
      this.outerListener.tv_Classify.setText(value);
   }
}
