/*
 * Applies a brand pick when its ID differs from the item's brand. It stores the ID, shows the
 * Name, empties the product classify string and fires deleteCallback with null.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurBrandSelectListener implements IndexSelectListener {
    final PromotionOurBrandClickListener outerListener;

    PromotionOurBrandSelectListener(PromotionOurBrandClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setSelect(int index) {
        if (this.outerListener.owner.brands.get(index).getID() != this.outerListener.item.getBrand()) {
            this.outerListener.item.setBrand(this.outerListener.owner.brands.get(index).getID());
            this.outerListener.brandButton.setText(this.outerListener.owner.brands.get(index).getName());
            // PromotionOurClassifyClickListener filters classifies by brand value, so the earlier
            // selection is emptied.
            this.outerListener.item.setPDTClassify("");
            this.outerListener.owner.deleteCallback.todo(null);
        }

    }
}
