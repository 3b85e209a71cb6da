/*
 * Applies a promotion-type pick when its ID differs from the item's current type, storing the ID
 * and showing the Name on the button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurTypeSelectListener implements IndexSelectListener {
    final PromotionOurTypeClickListener outerListener;

    PromotionOurTypeSelectListener(PromotionOurTypeClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setSelect(int index) {
        // Unlike brand and classify picks, a type change fires no deleteCallback and clears
        // nothing else.
        if (this.outerListener.owner.promotionTypes.get(index).getID() != this.outerListener.item.getPromotionType()) {
            this.outerListener.item.setPromotionType(this.outerListener.owner.promotionTypes.get(index).getID());
            this.outerListener.promotionButton.setText(this.outerListener.owner.promotionTypes.get(index).getName());
        }

    }
}
