package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Tier-count editor shaped like Check6DisplayWidthClickListener. The dialog opens with the shown text, and
 * Check6TierCountMissListener stores the parsed integer.
 */
class Check6TierCountClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;
    final /* synthetic */ TextView tv_TierCount;

    Check6TierCountClickListener(DisplayCheck6ItemType owner, TextView textView, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck) {
        this.outer = owner;
        this.tv_TierCount = textView;
        this.item = visitWorkItem_DisplayCheck;
    }

    @Override
    public void onClick(View arg0) {
        new EditTextDialog(this.outer.activity, 2, this.tv_TierCount.getText().toString(), new Check6TierCountMissListener(this)).show();
    }
}
