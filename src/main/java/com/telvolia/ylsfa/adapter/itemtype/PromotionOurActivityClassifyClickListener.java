/*
 * Opens a drop-down under the tapped view that lists the owner's activityClassifies by Name. The
 * picked index goes to PromotionOurActivityClassifySelectListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurActivityClassifyClickListener implements View.OnClickListener {
    /**
     * The select listener reads owner, item and activityClassifyButton directly through these
     * fields.
     */
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;
    final Button activityClassifyButton;

    PromotionOurActivityClassifyClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item, Button activityClassifyButton) {
        this.owner = owner;
        this.item = item;
        this.activityClassifyButton = activityClassifyButton;
    }

    @Override
    public void onClick(View v) {
        (new DropDownPopupWindow<>(this.owner.activity, "Name", this.owner.activityClassifies, new PromotionOurActivityClassifySelectListener(this))).showAsDropDown(v);
    }
}
