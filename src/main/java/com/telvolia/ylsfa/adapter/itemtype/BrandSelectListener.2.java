package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class BrandSelectListener implements IndexSelectListener {

    final BrandClickListener outer;

    BrandSelectListener(BrandClickListener outer){
        this.outer=outer;
    }

    @Override
    public void setSelect(int index) {
        if(outer.itemType.brands.get(index).getID()!= outer.item.getBrand()) {
            outer.item.setBrand(outer.itemType.brands.get(index).getID());
            outer.brandButton.setText(outer.itemType.brands.get(index).getName());
            // Classifies are filtered by brand, so a new brand clears the old selection. Setting
            // it to a string keeps the later split(",") off a null.
            outer.item.setPDTClassify("");
            outer.itemType.itemCallback.todo(null);
        }
    }
}
