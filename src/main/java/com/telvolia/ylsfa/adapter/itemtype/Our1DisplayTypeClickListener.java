/*
 * Lets the user pick a display type for a display check from the item type's display type list, in
 * a drop-down anchored to the clicked view. A different ID is stored on the check and the item
 * type's callback is run with null. Picking the current type does nothing.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1DisplayTypeClickListener implements android.view.View.OnClickListener {
    Our1DisplayTypeClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.item = item;
    }

    public void onClick(View v) {
        new DropDownPopupWindow(itemType.activity, "Name", itemType.displayTypes, new IndexSelectListener(){

            public void setSelect(int index) {
                if(itemType.displayTypes.get(index).getID() != item.getDisplayType()){
                    item.setDisplayType(itemType.displayTypes.get(index).getID());
                    // The callback gets null here, while the remove-photo listener passes the
                    // removed item.
                    itemType.itemCallback.todo(null);
                }
            }
        }).showAsDropDown(v);
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
}
