/*
 * Stores the display type picked from the drop-down opened by Check6DisplayTypeClickListener on
 * the item that listener holds.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Check6DisplayTypeSelectListener implements IndexSelectListener {
    final Check6DisplayTypeClickListener outerListener;

    Check6DisplayTypeSelectListener(Check6DisplayTypeClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setSelect(int position) {
        if (this.outerListener.outer.displayTypes.get(position).getID() != this.outerListener.item.getDisplayType()) {
            this.outerListener.item.setDisplayType(this.outerListener.outer.displayTypes.get(position).getID());
            this.outerListener.outer.photoCallback.todo(null);
        }
    }
}
