package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

/**
 * Handles a pick from the display-type drop-down and writes the chosen ID to the item.
 */
class CheckDisplay_6$1$1 implements IndexSelectListener {
    final CheckDisplay_6$1 this$0;

    CheckDisplay_6$1$1(CheckDisplay_6$1 this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void setSelect(int position) {
        // Picking the display type the item already has does nothing, and fires no callback.
        if (((DicDataItem) this.this$0.outer.displayTypes.get(position)).getID() != this.this$0.val$item.getDisplayType()) {
            this.this$0.val$item.setDisplayType(((DicDataItem) this.this$0.outer.displayTypes.get(position)).getID());
            this.this$0.outer.photoCallback.todo(null);
        }
    }
}
