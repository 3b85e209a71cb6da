/*
 * Shows a drop-down of itemType.displayTypes, labelled by each entry's "Name" property and
 * anchored to the tapped view. The picked index is handled by DisplayTypeSelectListener, which
 * reaches the item and the item type through this listener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class DisplayTypeClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    DisplayTypeClickListener(CheckDisplayOur11ItemType tp, VisitWorkItem_DisplayCheck m){
        itemType = tp;
        item = m;
    }

    @Override
    public void onClick(View view) {
        DropDownPopupWindow<DicDataItem> pop = new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.displayTypes, new DisplayTypeSelectListener(this));
        pop.showAsDropDown(view);
    }
}
