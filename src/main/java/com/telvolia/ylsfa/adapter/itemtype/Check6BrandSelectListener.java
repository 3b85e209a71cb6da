package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

/**
 * Handles a pick from the brand drop-down.
 */
class Check6BrandSelectListener implements IndexSelectListener {
    final Check6BrandClickListener this$0;

    Check6BrandSelectListener(Check6BrandClickListener this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void setSelect(int which) {
        // Reselecting the current brand is a no-op, so the chosen classifications survive.
        if (((DicDataItem) this.this$0.outer.brands.get(which)).getID() != this.this$0.val$item.getBrand()) {
            this.this$0.val$item.setBrand(((DicDataItem) this.this$0.outer.brands.get(which)).getID());
            this.this$0.val$bt_Brand.setText(((DicDataItem) this.this$0.outer.brands.get(which)).getName());
            // Classifications are filtered by brand in Check6ClassifyClickListener, so a new brand clears
            // them to an empty string.
            this.this$0.val$item.setPDTClassify("");
            this.this$0.outer.photoCallback.todo(null);
        }
    }
}
