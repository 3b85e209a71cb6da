package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class CheckDisplay_4$3$1 implements ValueCallback2 {
   final CheckDisplay_4$3 owner;

   CheckDisplay_4$3$1(CheckDisplay_4$3 owner) {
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
