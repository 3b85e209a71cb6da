package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class TierCountInputListener implements MissCallback {

    final TierCountClickListener outer;

    TierCountInputListener(TierCountClickListener outer){
        this.outer=outer;
    }

    @Override
    public void miss(String str) {
        // Only a changed value is written. Values of zero or below are kept in the item but shown
        // as empty text.
        int num=NumberUtils.toInt(str);
        if(outer.item.getTierCount()!=num) {
            outer.tvTierCount.setText((num>0?""+num:""));
            outer.item.setTierCount(num);
        }
    }
}
