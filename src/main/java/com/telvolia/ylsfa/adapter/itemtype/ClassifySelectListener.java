package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class ClassifySelectListener implements ValueCallback2 {

    final ClassifyClickListener outer;

    ClassifySelectListener(ClassifyClickListener outer){
        this.outer=outer;
    }

    /**
     * Stores and shows the string as given. It must stay comma-separated for ClassifyClickListener
     * to read back.
     */
    @Override
    public void onValue(String pdtClassify) {
        outer.item.setPDTClassify(pdtClassify);
        outer.tvClassify.setText(pdtClassify);
    }
}
