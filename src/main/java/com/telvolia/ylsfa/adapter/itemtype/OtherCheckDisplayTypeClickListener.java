package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Click handler for a row's display type in the other adapter. It opens a drop-down over that
 * adapter's displayTypes.
 */
class OtherCheckDisplayTypeClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    OtherCheckDisplayTypeClickListener(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$item = item;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.val$adapter.activity,"Name", this.val$adapter.displayTypes, new IndexSelectListener() {
            public void setSelect(int index) {
                // Choosing the current type changes nothing. A real change sets the new ID and
                // notifies the listener with null.
                if (((DicDataItem)val$adapter.displayTypes.get(index)).getID() != OtherCheckDisplayTypeClickListener.this.val$item.getDisplayType()) {
                    OtherCheckDisplayTypeClickListener.this.val$item.setDisplayType(((DicDataItem)val$adapter.displayTypes.get(index)).getID());
                    OtherCheckDisplayTypeClickListener.this.val$adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
