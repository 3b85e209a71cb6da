/*
 * Receives the text from the tier-count dialog and stores it on the item as an int.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check6TierCountMissListener implements MissCallback {
    final Check6TierCountClickListener outerListener;

    Check6TierCountMissListener(Check6TierCountClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void miss(String text) {
        int val = NumberUtils.parseInt(text);
        // Unchanged values are skipped. A count of zero or below is still stored but shows blank,
        // while 4 shows as "4".
        if (this.outerListener.item.getTierCount() != val) {
            this.outerListener.tv_TierCount.setText(val > 0 ? val + "" : "");
            this.outerListener.item.setTierCount(val);
        }
    }
}
