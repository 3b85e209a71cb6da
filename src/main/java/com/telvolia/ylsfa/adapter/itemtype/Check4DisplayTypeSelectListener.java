/*
 * Stores a display type picked from the drop-down on the item, skipping the update when the picked
 * ID matches the current one.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Check4DisplayTypeSelectListener implements IndexSelectListener {
   final Check4DisplayTypeClickListener outerListener;

   Check4DisplayTypeSelectListener(Check4DisplayTypeClickListener outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void setSelect(int index) {
      if(this.outerListener.owner.displayTypes.get(index).getID() != this.outerListener.item.getDisplayType()) {
         this.outerListener.item.setDisplayType(this.outerListener.owner.displayTypes.get(index).getID());
         // Unlike a brand change, nothing on screen is updated here; the owner's photoCallback is
         // called with null after the item changes.
         this.outerListener.owner.photoCallback.todo(null);
      }

   }
}
