package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;

class PromotionOurRemarkMissListener implements MissCallback {
    final PromotionOurRemarkClickListener owner;

    PromotionOurRemarkMissListener(PromotionOurRemarkClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void miss(String s) {
        // Only changed text is written back, so closing the dialog without a change leaves the
        // item untouched.
        if (!this.owner.remarkView.getText().toString().equals(s)) {
            this.owner.remarkView.setText(s);
            this.owner.item.setRemark(s);
        }

    }
}
