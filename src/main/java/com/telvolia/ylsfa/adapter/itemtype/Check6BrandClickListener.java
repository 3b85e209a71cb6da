package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Brand selector. It opens a drop-down over outer.brands at the clicked view. bt_Brand is
 * captured so that a selection can relabel that button with the brand name.
 */
class Check6BrandClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;
    final /* synthetic */ Button bt_Brand;

    Check6BrandClickListener(DisplayCheck6ItemType owner, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck, Button button) {
        this.outer = owner;
        this.item = visitWorkItem_DisplayCheck;
        this.bt_Brand = button;
    }

    @Override
    public void onClick(View arg0) {
        new DropDownPopupWindow(this.outer.activity, "Name", this.outer.brands, new Check6BrandSelectListener(this)).showAsDropDown(arg0);
    }
}
