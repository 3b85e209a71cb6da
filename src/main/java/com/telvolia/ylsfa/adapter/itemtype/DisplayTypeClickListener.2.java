package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Opens the display-type drop-down for one check row. Entries are labelled by their Name field,
 * and the pick goes to DisplayTypeSelectListener.
 */
class DisplayTypeClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final VisitWorkItem_DisplayCheck item;

    DisplayTypeClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        new DropDownPopupWindow<>(itemType.activity, "Name", itemType.displayTypes, new DisplayTypeSelectListener(this)).showAsDropDown(view);
    }
}
