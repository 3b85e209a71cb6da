/*
 * Applies the index picked from the brand drop-down to the display-check item, acting only when
 * the chosen brand ID differs from the current one.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class BrandSelectListener implements IndexSelectListener{
    final BrandClickListener parent;
    BrandSelectListener(BrandClickListener o){
        parent = o;
    }

    @Override
    public void setSelect(int i) {
        if (parent.itemType.brands.get(i).getID() != parent.item.getBrand()) {
            parent.item.setBrand(parent.itemType.brands.get(i).getID());
            parent.brandButton.setText(parent.itemType.brands.get(i).getName());
            // Classifies are filtered by brand, so the old selection is cleared when the brand
            // changes.
            parent.item.setPDTClassify("");
            parent.itemType.itemCallback.todo(null);
        }
    }
}
