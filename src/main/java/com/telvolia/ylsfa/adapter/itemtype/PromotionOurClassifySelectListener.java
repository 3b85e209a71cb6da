package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class PromotionOurClassifySelectListener implements ValueCallback2 {
    final PromotionOurClassifyClickListener owner;

    PromotionOurClassifySelectListener(PromotionOurClassifyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(String value) {
        // A new classify empties the chosen products and then signals the owner with null.
        this.owner.item.setPDTClassify(value);
        this.owner.classifyView.setText(value);
        this.owner.item.getProducts().clear();
        this.owner.owner.deleteCallback.todo(null);
    }
}
