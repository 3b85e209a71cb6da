package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurBrandSelectListener implements IndexSelectListener {
    final PromotionOurBrandClickListener owner;

    PromotionOurBrandSelectListener(PromotionOurBrandClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setSelect(int index) {
        // Reselecting the current brand does nothing. A new brand blanks the classify, because
        // classifies are filtered by brand, and signals the owner with null.
        if (((DicDataItem)this.owner.owner.brands.get(index)).getID() != this.owner.item.getBrand()) {
            this.owner.item.setBrand(((DicDataItem)this.owner.owner.brands.get(index)).getID());
            this.owner.brandButton.setText(((DicDataItem)this.owner.owner.brands.get(index)).getName());
            this.owner.item.setPDTClassify("");
            this.owner.owner.deleteCallback.todo(null);
        }

    }
}
