/*
 * Stores the classification string returned by the dialog on the item and shows the same text in
 * the label that opened the dialog.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Our2ClassifySelectListener implements ValueCallback2 {
    Our2ClassifyClickListener outerListener;

    Our2ClassifySelectListener(Our2ClassifyClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onValue(String v) {
        this.outerListener.item.setPDTClassify(v);
        this.outerListener.tvClassify.setText(v);
    }
}
