package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Display-width editor. The dialog is prefilled with tv_DisplayWidth's current text, and
 * Check6DisplayWidthMissListener parses and stores the result only when it differs.
 */
class Check6DisplayWidthClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ TextView tv_DisplayWidth;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Check6DisplayWidthClickListener(DisplayCheck6ItemType owner, TextView textView, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck) {
        this.outer = owner;
        this.tv_DisplayWidth = textView;
        this.item = visitWorkItem_DisplayCheck;
    }

    @Override
    public void onClick(View arg0) {
        new EditTextDialog(this.outer.activity, 8194, this.tv_DisplayWidth.getText().toString(), new Check6DisplayWidthMissListener(this)).show();
    }
}
