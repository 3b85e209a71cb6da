package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class DisplayTypeSelectListener implements IndexSelectListener {

    final DisplayTypeClickListener parent;

    DisplayTypeSelectListener(DisplayTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void setSelect(int index) {
        // Re-picking the current display type is a no-op, so the photo callback fires only on an
        // actual change.
        if (parent.itemType.displayTypes.get(index).getID() != (parent.item).getDisplayType()) {
            (parent.item).setDisplayType(parent.itemType.displayTypes.get(index).getID());
            parent.itemType.photoCallback.todo(null);
        }
    }
}
