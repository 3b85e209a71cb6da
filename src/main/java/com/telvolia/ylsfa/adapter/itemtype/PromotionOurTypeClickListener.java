/*
 * Shows a drop-down of the owner's promotionTypes by Name under the tapped view, and lets
 * PromotionOurTypeSelectListener apply the pick to this item and promotionButton.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurTypeClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;
    final Button promotionButton;

    PromotionOurTypeClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item, Button promotionButton) {
        this.owner = owner;
        this.item = item;
        this.promotionButton = promotionButton;
    }

    @Override
    public void onClick(View v) {
        (new DropDownPopupWindow<>(this.owner.activity, "Name", this.owner.promotionTypes, new PromotionOurTypeSelectListener(this))).showAsDropDown(v);
    }
}
