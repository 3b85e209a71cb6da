package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;

class Promotion_our$10$1 implements MissCallback {
    final Promotion_our$10 owner;

    Promotion_our$10$1(Promotion_our$10 owner) {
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
