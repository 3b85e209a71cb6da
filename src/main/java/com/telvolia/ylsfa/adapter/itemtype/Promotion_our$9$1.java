package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Promotion_our$9$1 implements IndexSelectListener {
    final Promotion_our$9 owner;

    Promotion_our$9$1(Promotion_our$9 owner) {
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
