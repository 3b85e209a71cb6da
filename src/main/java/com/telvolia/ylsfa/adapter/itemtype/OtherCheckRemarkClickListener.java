package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Edits one row's free-text remark through a dialog seeded with the label's current text.
 */
class OtherCheckRemarkClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;
    final /* synthetic */ TextView val$tv_remark;

    OtherCheckRemarkClickListener(DisplayCheckOtherAdapter adapter, TextView tvRemark, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$tv_remark = tvRemark;
        this.val$item = item;
    }

    public void onClick(View view) {
        (new EditTextDialog(this.val$adapter.activity, 1, this.val$tv_remark.getText().toString(), new MissCallback() {
            public void miss(String inputString) {
                // The check compares against the label, not the item, so the label must stay in
                // step with the item's remark. An identical entry changes nothing.
                if (!OtherCheckRemarkClickListener.this.val$tv_remark.getText().toString().equals(inputString)) {
                    OtherCheckRemarkClickListener.this.val$tv_remark.setText(inputString);
                    OtherCheckRemarkClickListener.this.val$item.setRemark(inputString);
                }

            }
        })).show();
    }
}
