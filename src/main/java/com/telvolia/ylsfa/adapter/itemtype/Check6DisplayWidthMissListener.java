package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

/**
 * Applies the edited display width.
 */
class Check6DisplayWidthMissListener implements MissCallback {
    final Check6DisplayWidthClickListener this$0;

    Check6DisplayWidthMissListener(Check6DisplayWidthClickListener this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void miss(String text) {
        double val = NumberUtils.parseDouble(text);
        if (this.this$0.val$item.getDisplayWidth() != val) {
            // A zero or negative width shows as blank text but is still stored.
            this.this$0.val$tv_DisplayWidth.setText(val > 0.0d ? val + "" : "");
            this.this$0.val$item.setDisplayWidth(val);
        }
    }
}
