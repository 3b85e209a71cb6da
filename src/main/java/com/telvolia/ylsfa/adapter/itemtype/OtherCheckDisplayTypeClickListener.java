/*
 * Lets the user choose a display type for a display check from the adapter's display type list, in
 * a drop-down anchored to the clicked view. When the chosen ID differs from the current one, it is
 * stored on the item and the adapter's change listener is called with null.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class OtherCheckDisplayTypeClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    OtherCheckDisplayTypeClickListener(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.adapter.activity,"Name", this.adapter.displayTypes, new IndexSelectListener() {
            public void setSelect(int index) {
                // Choosing the type already set skips both the write and the callback.
                if (adapter.displayTypes.get(index).getID() != OtherCheckDisplayTypeClickListener.this.item.getDisplayType()) {
                    OtherCheckDisplayTypeClickListener.this.item.setDisplayType(adapter.displayTypes.get(index).getID());
                    // The listener receives null here, while the delete listener passes the
                    // removed item.
                    OtherCheckDisplayTypeClickListener.this.adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
