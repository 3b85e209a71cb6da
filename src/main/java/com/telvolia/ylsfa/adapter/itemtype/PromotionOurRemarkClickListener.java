/*
 * Opens a text dialog seeded with the remark view's current text. The result goes to
 * PromotionOurRemarkMissListener, which updates the view and the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurRemarkClickListener implements View.OnClickListener {
    /**
     * The remark listener reads remarkView and item through these fields.
     */
    final PromotionOurItemType owner;
    final TextView remarkView;
    final VisitWorkItem_Promotion item;

    PromotionOurRemarkClickListener(PromotionOurItemType owner, TextView remarkView, VisitWorkItem_Promotion item) {
        this.owner = owner;
        this.remarkView = remarkView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        (new EditTextDialog(this.owner.activity, 1, this.remarkView.getText().toString(), new PromotionOurRemarkMissListener(this))).show();
    }
}
