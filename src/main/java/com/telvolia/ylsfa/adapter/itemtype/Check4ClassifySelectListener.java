package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Check4ClassifySelectListener implements ValueCallback2 {
   final Check4ClassifyClickListener owner;

   Check4ClassifySelectListener(Check4ClassifyClickListener owner) {
      this.owner = owner;
   }

   /**
    * Stores the chosen classification string on the item and shows it.
    */
   @Override
   public void onValue(String value) {
      this.owner.val$item.setPDTClassify(value);
      this.owner.val$tv_Classify.setText(value);
   }
}
