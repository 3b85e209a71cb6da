/*
 * Receives the classification string chosen in the product-classification dialog for one
 * display-check item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Check6ClassifySelectListener implements ValueCallback2 {
    /**
     * Supplies the item and tv_Classify captured when the dialog was opened.
     */
    final Check6ClassifyClickListener outerListener;

    Check6ClassifySelectListener(Check6ClassifyClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onValue(String ids) {
        // The value is stored unchanged and shown as-is in tv_Classify.
        this.outerListener.item.setPDTClassify(ids);
        this.outerListener.tv_Classify.setText(ids);
    }
}
