package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurTypeSelectListener implements IndexSelectListener {
    final PromotionOurTypeClickListener owner;

    PromotionOurTypeSelectListener(PromotionOurTypeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setSelect(int index) {
        // Unlike brand and activity classify, a new promotion type resets no other field and sends
        // no callback. Reselecting the current type does nothing.
        if (((DicDataItem)this.owner.owner.promotionTypes.get(index)).getID() != this.owner.item.getPromotionType()) {
            this.owner.item.setPromotionType(((DicDataItem)this.owner.owner.promotionTypes.get(index)).getID());
            this.owner.promotionButton.setText(((DicDataItem)this.owner.owner.promotionTypes.get(index)).getName());
        }

    }
}
