package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Click handler for one row's display type button. It opens a drop-down over the adapter's
 * displayTypes list.
 */
class Our7DisplayTypeClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    Our7DisplayTypeClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$item = item;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.val$adapter.activity, "Name", this.val$adapter.displayTypes, new IndexSelectListener() {
            public void setSelect(int index) {
                // Picking the type already set does nothing, so the change listener fires only on
                // a real change. It gets null here, while the delete handler passes the removed
                // row.
                if (((DicDataItem)val$adapter.displayTypes.get(index)).getID() != Our7DisplayTypeClickListener.this.val$item.getDisplayType()) {
                    Our7DisplayTypeClickListener.this.val$item.setDisplayType(((DicDataItem)val$adapter.displayTypes.get(index)).getID());
                    Our7DisplayTypeClickListener.this.val$adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
