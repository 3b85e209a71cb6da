package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Check4BrandSelectListener implements IndexSelectListener {
   final Check4BrandClickListener owner;

   Check4BrandSelectListener(Check4BrandClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void setSelect(int index) {
      // A new brand clears the product classification, because classify entries are offered per
      // brand. Picking the same brand keeps it.
      if(((DicDataItem)this.owner.this$0.brands.get(index)).getID() != this.owner.val$item.getBrand()) {
         this.owner.val$item.setBrand(((DicDataItem)this.owner.this$0.brands.get(index)).getID());
         this.owner.val$bt_Brand.setText(((DicDataItem)this.owner.this$0.brands.get(index)).getName());
         this.owner.val$item.setPDTClassify("");
         this.owner.this$0.photoCallback.todo(null);
      }

   }
}
