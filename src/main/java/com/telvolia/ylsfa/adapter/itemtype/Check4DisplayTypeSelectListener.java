package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

/**
 * Handles a pick from the display-type dropdown for one item.
 */
class Check4DisplayTypeSelectListener implements IndexSelectListener {
   final Check4DisplayTypeClickListener owner;

   Check4DisplayTypeSelectListener(Check4DisplayTypeClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void setSelect(int index) {
      // Stores a different display type only; picking the current one again skips the update and
      // the callback.
      if(((DicDataItem)this.owner.this$0.displayTypes.get(index)).getID() != this.owner.val$item.getDisplayType()) {
         this.owner.val$item.setDisplayType(((DicDataItem)this.owner.this$0.displayTypes.get(index)).getID());
         this.owner.this$0.photoCallback.todo(null);
      }

   }
}
