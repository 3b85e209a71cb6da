package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Opens a drop-down of itemType.displayTypes under the clicked view. DisplayTypeSelectListener
 * applies the chosen index, not this class.
 */
class DisplayTypeClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final VisitWorkItem_DisplayCheck item;

    DisplayTypeClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.displayTypes, new DisplayTypeSelectListener(this)).showAsDropDown(v);
    }
}
