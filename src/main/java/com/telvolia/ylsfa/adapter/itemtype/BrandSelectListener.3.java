package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class BrandSelectListener implements IndexSelectListener {

    final BrandClickListener parent;

    BrandSelectListener(BrandClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void setSelect(int index) {
        // Only a different brand changes anything. The classification is cleared because
        // ClassifyClickListener filters its choices by brand.
        if (parent.itemType.brands.get(index).getID() != (parent.item).getBrand()) {
            (parent.item).setBrand(parent.itemType.brands.get(index).getID());
            parent.bt_Brand.setText(parent.itemType.brands.get(index).getName());
            (parent.item).setPDTClassify("");
            parent.itemType.photoCallback.todo(null);
        }
    }
}
