/*
 * Applies a display type picked from the drop-down, looking it up by index in the owner's
 * displayTypes.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class Our13DisplayTypeSelectListener implements IndexSelectListener {
    Our13DisplayTypeClickListener outerListener;
    Our13DisplayTypeSelectListener(Our13DisplayTypeClickListener owner){
        this.outerListener=owner;
    }

    @Override
    public void setSelect(int position) {
        if (this.outerListener.owner.displayTypes.get(position).getID() != this.outerListener.item.getDisplayType()) {
            this.outerListener.item.setDisplayType(this.outerListener.owner.displayTypes.get(position).getID());
            this.outerListener.owner.countListener.todo(null);
        }
    }
}
