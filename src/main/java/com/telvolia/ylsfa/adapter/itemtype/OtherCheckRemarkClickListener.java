/*
 * Edits the remark of a display check in a text dialog seeded with the remark view's current text.
 * When the dialog returns text that differs from what the view shows, both the view and the item's
 * remark take the new text. Identical text leaves both as they are.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class OtherCheckRemarkClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;
    final /* synthetic */ TextView tv_remark;

    OtherCheckRemarkClickListener(DisplayCheckOtherAdapter adapter, TextView tvRemark, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.tv_remark = tvRemark;
        this.item = item;
    }

    public void onClick(View view) {
        (new EditTextDialog(this.adapter.activity, 1, this.tv_remark.getText().toString(), new MissCallback() {
            public void miss(String inputString) {
                // The comparison is against the view, not the item, so the view is treated as
                // holding the current remark.
                if (!OtherCheckRemarkClickListener.this.tv_remark.getText().toString().equals(inputString)) {
                    OtherCheckRemarkClickListener.this.tv_remark.setText(inputString);
                    OtherCheckRemarkClickListener.this.item.setRemark(inputString);
                }

            }
        })).show();
    }
}
