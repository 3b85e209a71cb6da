package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

/**
 * Applies the edited tier count.
 */
class Check6TierCountMissListener implements MissCallback {
    final Check6TierCountClickListener this$0;

    Check6TierCountMissListener(Check6TierCountClickListener this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void miss(String text) {
        int val = NumberUtils.parseInt(text);
        if (this.this$0.val$item.getTierCount() != val) {
            // A zero or negative count shows as blank text but is still stored.
            this.this$0.val$tv_TierCount.setText(val > 0 ? val + "" : "");
            this.this$0.val$item.setTierCount(val);
        }
    }
}
