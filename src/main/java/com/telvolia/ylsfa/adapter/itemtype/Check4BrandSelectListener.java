/*
 * Applies a brand picked from the drop-down to the display-check item and to the brand button, but
 * only when the picked ID differs from the brand already stored.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Check4BrandSelectListener implements IndexSelectListener {
   final Check4BrandClickListener outerListener;

   Check4BrandSelectListener(Check4BrandClickListener outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void setSelect(int index) {
      if(this.outerListener.owner.brands.get(index).getID() != this.outerListener.item.getBrand()) {
         this.outerListener.item.setBrand(this.outerListener.owner.brands.get(index).getID());
         this.outerListener.bt_Brand.setText(this.outerListener.owner.brands.get(index).getName());
         // The classification choices are filtered by brand when the classify dialog opens, so the
         // old selection is cleared on a brand change. The owner's photoCallback is then called
         // with null.
         this.outerListener.item.setPDTClassify("");
         this.outerListener.owner.photoCallback.todo(null);
      }

   }
}
