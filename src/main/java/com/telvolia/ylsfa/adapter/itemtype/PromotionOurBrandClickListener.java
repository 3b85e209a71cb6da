/*
 * Shows a drop-down of the owner's brands by Name under the tapped view. The picked index goes to
 * PromotionOurBrandSelectListener, which reads this listener's item and brandButton.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurBrandClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;
    final Button brandButton;

    PromotionOurBrandClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item, Button brandButton) {
        this.owner = owner;
        this.item = item;
        this.brandButton = brandButton;
    }

    /**
     * A new popup and a new select listener are built on every tap.
     */
    @Override
    public void onClick(View v) {
        (new DropDownPopupWindow<>(this.owner.activity, "Name", this.owner.brands, new PromotionOurBrandSelectListener(this))).showAsDropDown(v);
    }
}
