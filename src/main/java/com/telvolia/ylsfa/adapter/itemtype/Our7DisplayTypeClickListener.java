/*
 * Lets the user pick a display type for a display check from the adapter's display type list, in a
 * drop-down anchored to the clicked view. A type whose ID differs from the current one is stored
 * on the check, and the adapter's change listener is called with null. Choosing the current type
 * changes nothing.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our7DisplayTypeClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Our7DisplayTypeClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.adapter.activity, "Name", this.adapter.displayTypes, new IndexSelectListener() {
            public void setSelect(int index) {
                if (adapter.displayTypes.get(index).getID() != Our7DisplayTypeClickListener.this.item.getDisplayType()) {
                    Our7DisplayTypeClickListener.this.item.setDisplayType(adapter.displayTypes.get(index).getID());
                    // null is passed here, whereas the delete listener passes the removed check.
                    Our7DisplayTypeClickListener.this.adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
