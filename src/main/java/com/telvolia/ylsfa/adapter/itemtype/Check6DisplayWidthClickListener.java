package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Display-width editor. The dialog is prefilled with val$tv_DisplayWidth's current text, and
 * Check6DisplayWidthMissListener parses and stores the result only when it differs.
 */
class Check6DisplayWidthClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ TextView val$tv_DisplayWidth;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    Check6DisplayWidthClickListener(DisplayCheck6ItemType this$0, TextView textView, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck) {
        this.outer = this$0;
        this.val$tv_DisplayWidth = textView;
        this.val$item = visitWorkItem_DisplayCheck;
    }

    @Override
    public void onClick(View arg0) {
        new EditTextDialog(this.outer.activity, 8194, this.val$tv_DisplayWidth.getText().toString(), new Check6DisplayWidthMissListener(this)).show();
    }
}
