/*
 * Receives the classify string chosen in the product classify dialog and writes it both to the
 * item's PDTClassify and to the classify text view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class ClassifyValueCallback implements ValueCallback2 {
    final ClassifyClickListener parent;
    ClassifyValueCallback(ClassifyClickListener o){
        parent = o;
    }

    @Override
    public void onValue(String s) {
        parent.item.setPDTClassify(s);
        parent.classifyView.setText(s);
    }
}
