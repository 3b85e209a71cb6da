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
class CheckDisplay_other$1 implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    CheckDisplay_other$1(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$item = item;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.val$adapter.activity,"Name", this.val$adapter.displayTypes, new IndexSelectListener() {
            public void setSelect(int index) {
                // Choosing the current type changes nothing. A real change sets the new ID and
                // notifies the listener with null.
                if (((DicDataItem)val$adapter.displayTypes.get(index)).getID() != CheckDisplay_other$1.this.val$item.getDisplayType()) {
                    CheckDisplay_other$1.this.val$item.setDisplayType(((DicDataItem)val$adapter.displayTypes.get(index)).getID());
                    CheckDisplay_other$1.this.val$adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
