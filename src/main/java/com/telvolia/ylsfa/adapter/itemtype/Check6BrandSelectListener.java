/*
 * Applies a brand picked from the drop-down opened by Check6BrandClickListener. It reaches the
 * adapter state, the edited item and the brand button through that listener's fields.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Check6BrandSelectListener implements IndexSelectListener {
    final Check6BrandClickListener outerListener;

    Check6BrandSelectListener(Check6BrandClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setSelect(int which) {
        // IDs are compared, so picking the brand the item already has does nothing: no relabel, no
        // classification reset and no callback.
        if (this.outerListener.outer.brands.get(which).getID() != this.outerListener.item.getBrand()) {
            this.outerListener.item.setBrand(this.outerListener.outer.brands.get(which).getID());
            this.outerListener.bt_Brand.setText(this.outerListener.outer.brands.get(which).getName());
            // Classifications are filtered by brand in Check6ClassifyClickListener, so a new brand clears
            // them to an empty string.
            this.outerListener.item.setPDTClassify("");
            this.outerListener.outer.photoCallback.todo(null);
        }
    }
}
