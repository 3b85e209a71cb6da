/*
 * Opens a drop-down of itemType.brands, labelled by each entry's "Name" property and anchored to
 * the tapped view. The picked index goes to a BrandSelectListener, which reads the item, the
 * button and the item type back through this listener's fields.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class BrandClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final Button brandButton;
    final VisitWorkItem_DisplayCheck item;
    BrandClickListener(CheckDisplayOur11ItemType tp, VisitWorkItem_DisplayCheck m, Button b){
        itemType = tp;
        item = m;
        brandButton = b;
    }

    @Override
    public void onClick(View v) {
        DropDownPopupWindow<DicDataItem> pop = new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.brands, new BrandSelectListener(this));
        pop.showAsDropDown(v);
    }
}
