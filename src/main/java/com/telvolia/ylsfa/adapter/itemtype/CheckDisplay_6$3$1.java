package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

/**
 * Handles a pick from the brand drop-down.
 */
class CheckDisplay_6$3$1 implements IndexSelectListener {
    final CheckDisplay_6$3 this$0;

    CheckDisplay_6$3$1(CheckDisplay_6$3 this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void setSelect(int which) {
        // Reselecting the current brand is a no-op, so the chosen classifications survive.
        if (((DicDataItem) this.this$0.outer.brands.get(which)).getID() != this.this$0.val$item.getBrand()) {
            this.this$0.val$item.setBrand(((DicDataItem) this.this$0.outer.brands.get(which)).getID());
            this.this$0.val$bt_Brand.setText(((DicDataItem) this.this$0.outer.brands.get(which)).getName());
            // Classifications are filtered by brand in CheckDisplay_6$4, so a new brand clears
            // them to an empty string.
            this.this$0.val$item.setPDTClassify("");
            this.this$0.outer.photoCallback.todo(null);
        }
    }
}
