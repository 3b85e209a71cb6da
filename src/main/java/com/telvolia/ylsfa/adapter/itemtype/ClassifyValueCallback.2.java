package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class ClassifyValueCallback implements ValueCallback2 {

    final ClassifyClickListener parent;

    ClassifyValueCallback(ClassifyClickListener parent) {
        this.parent = parent;
    }

    /**
     * Stores the dialog's value on the item and mirrors it in tv_Classify.
     */
    @Override
    public void onValue(String value) {
        parent.item.setPDTClassify(value);
        parent.tv_Classify.setText(value);
    }
}
