package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

/**
 * Handles a pick from the display-type drop-down and writes the chosen ID to the item.
 */
class Check6DisplayTypeSelectListener implements IndexSelectListener {
    final Check6DisplayTypeClickListener this$0;

    Check6DisplayTypeSelectListener(Check6DisplayTypeClickListener this$1) {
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
