/*
 * Stores the classification string returned by the dialog on the item and shows the same text in
 * the label that opened it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Our13ClassifySelectListener implements ValueCallback2 {
    Our13ClassifyClickListener outerListener;
    Our13ClassifySelectListener(Our13ClassifyClickListener owner){
        this.outerListener=owner;
    }
    @Override
    public void onValue(String v) {
        this.outerListener.item.setPDTClassify(v);
        this.outerListener.tvClassify.setText(v);
    }
}
