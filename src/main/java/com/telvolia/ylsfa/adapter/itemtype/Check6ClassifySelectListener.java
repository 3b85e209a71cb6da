package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Check6ClassifySelectListener implements ValueCallback2 {
    final Check6ClassifyClickListener this$0;

    Check6ClassifySelectListener(Check6ClassifyClickListener this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void onValue(String ids) {
        // The value is stored unchanged and shown as-is in val$tv_Classify.
        this.this$0.val$item.setPDTClassify(ids);
        this.this$0.val$tv_Classify.setText(ids);
    }
}
