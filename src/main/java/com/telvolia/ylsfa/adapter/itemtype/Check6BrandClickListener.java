package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Brand selector. It opens a drop-down over outer.brands at the clicked view. val$bt_Brand is
 * captured so that a selection can relabel that button with the brand name.
 */
class Check6BrandClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;
    final /* synthetic */ Button val$bt_Brand;

    Check6BrandClickListener(DisplayCheck6ItemType this$0, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck, Button button) {
        this.outer = this$0;
        this.val$item = visitWorkItem_DisplayCheck;
        this.val$bt_Brand = button;
    }

    @Override
    public void onClick(View arg0) {
        new DropDownPopupWindow(this.outer.activity, "Name", this.outer.brands, new Check6BrandSelectListener(this)).showAsDropDown(arg0);
    }
}
