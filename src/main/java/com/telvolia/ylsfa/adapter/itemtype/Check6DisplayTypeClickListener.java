package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Display-type selector. It opens a drop-down of outer.displayTypes anchored at the clicked view,
 * and Check6DisplayTypeSelectListener applies the chosen index.
 */
class Check6DisplayTypeClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Check6DisplayTypeClickListener(DisplayCheck6ItemType owner, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck) {
        this.outer = owner;
        this.item = visitWorkItem_DisplayCheck;
    }

    @Override
    public void onClick(View arg0) {
        new DropDownPopupWindow(this.outer.activity, "Name", this.outer.displayTypes, new Check6DisplayTypeSelectListener(this)).showAsDropDown(arg0);
    }
}
