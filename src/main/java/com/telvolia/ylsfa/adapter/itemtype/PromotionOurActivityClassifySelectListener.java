package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurActivityClassifySelectListener implements IndexSelectListener {
    final PromotionOurActivityClassifyClickListener owner;

    PromotionOurActivityClassifySelectListener(PromotionOurActivityClassifyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setSelect(int index) {
        // Only a different activity classify is stored. It then signals the owner with null but,
        // unlike a brand change, keeps the product classify.
        if (((DicDataItem)this.owner.owner.activityClassifies.get(index)).getID() != this.owner.item.getActivityClassify()) {
            this.owner.item.setActivityClassify(((DicDataItem)this.owner.owner.activityClassifies.get(index)).getID());
            this.owner.activityClassifyButton.setText(((DicDataItem)this.owner.owner.activityClassifies.get(index)).getName());
            this.owner.owner.deleteCallback.todo(null);
        }

    }
}
