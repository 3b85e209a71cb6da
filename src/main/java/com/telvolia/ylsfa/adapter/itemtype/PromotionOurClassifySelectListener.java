/*
 * Takes the classify string chosen in the dialog, stores it on the item and the view, empties the
 * item's products, then fires deleteCallback with null.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class PromotionOurClassifySelectListener implements ValueCallback2 {
    final PromotionOurClassifyClickListener outerListener;

    PromotionOurClassifySelectListener(PromotionOurClassifyClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onValue(String value) {
        this.outerListener.item.setPDTClassify(value);
        this.outerListener.classifyView.setText(value);
        this.outerListener.item.getProducts().clear();
        this.outerListener.owner.deleteCallback.todo(null);
    }
}
