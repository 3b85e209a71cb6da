/*
 * Shows the owner's display types in a drop-down under the clicked view.
 * Our2DisplayTypeSelectListener applies the chosen index to this listener's item and notifies the
 * owner's countListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our2DisplayTypeClickListener implements View.OnClickListener {
    DisplayCheckOur2Item owner;
    VisitWorkItem_DisplayCheck item;
    Our2DisplayTypeClickListener(DisplayCheckOur2Item owner,VisitWorkItem_DisplayCheck item){
        this.owner=owner;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        DropDownPopupWindow<DicDataItem> pop = new DropDownPopupWindow<DicDataItem>(owner.activity, "Name", owner.displayTypes, new Our2DisplayTypeSelectListener(this));
        pop.showAsDropDown(view);
    }
}
