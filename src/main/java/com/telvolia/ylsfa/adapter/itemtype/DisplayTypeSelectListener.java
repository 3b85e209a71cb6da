package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class DisplayTypeSelectListener implements IndexSelectListener{
    final DisplayTypeClickListener parent;
    DisplayTypeSelectListener(DisplayTypeClickListener o){
        parent = o;
    }

    @Override
    public void setSelect(int i) {
        // Updates and notifies only when the chosen ID differs, so picking the current type
        // triggers nothing.
        if (parent.itemType.displayTypes.get(i).getID() != parent.item.getDisplayType()) {
            parent.item.setDisplayType(parent.itemType.displayTypes.get(i).getID());
            // Passes null, unlike deletion, which passes the removed item.
            parent.itemType.itemCallback.todo(null);
        }
    }
}
