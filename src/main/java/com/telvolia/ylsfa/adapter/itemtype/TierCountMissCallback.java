/*
 * Parses the entered tier count as an int and, when it differs from the stored count, shows it and
 * stores it; a count of zero or below, such as "0", shows an empty field.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class TierCountMissCallback implements MissCallback{
    final TierCountClickListener parent;
    TierCountMissCallback(TierCountClickListener o){
        parent = o;
    }

    @Override
    public void miss(String t) {
        int count = NumberUtils.parseInt(t);
        if(parent.item.getTierCount() != count) {
            parent.tierView.setText(count > 0 ? "" + count : "");
            parent.item.setTierCount(count);
        }
    }
}
