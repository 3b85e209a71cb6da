/*
 * Applies an activity-classify pick. When the chosen entry's ID differs from the item's, it stores
 * the ID, shows the entry's Name on the button and fires the owner's deleteCallback with null.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class PromotionOurActivityClassifySelectListener implements IndexSelectListener {
    final PromotionOurActivityClassifyClickListener outerListener;

    PromotionOurActivityClassifySelectListener(PromotionOurActivityClassifyClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setSelect(int index) {
        // Re-picking the current classify does nothing, so deleteCallback runs only on a real
        // change. The index must lie within activityClassifies.
        if (this.outerListener.owner.activityClassifies.get(index).getID() != this.outerListener.item.getActivityClassify()) {
            this.outerListener.item.setActivityClassify(this.outerListener.owner.activityClassifies.get(index).getID());
            this.outerListener.activityClassifyButton.setText(this.outerListener.owner.activityClassifies.get(index).getName());
            this.outerListener.owner.deleteCallback.todo(null);
        }

    }
}
