package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class DisplayTypeSelectListener implements IndexSelectListener {

    final DisplayTypeClickListener outer;

    DisplayTypeSelectListener(DisplayTypeClickListener outer){
        this.outer=outer;
    }

    /**
     * Compares IDs, so picking the current type changes nothing. Only a real change writes the
     * item and calls itemCallback with null.
     */
    @Override
    public void setSelect(int index) {
        if(outer.itemType.displayTypes.get(index).getID()!= outer.item.getDisplayType()) {
            outer.item.setDisplayType(outer.itemType.displayTypes.get(index).getID());
            outer.itemType.itemCallback.todo(null);
        }
    }
}
