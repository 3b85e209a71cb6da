package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Brand picker for one check item. It keeps bt_Brand so BrandSelectListener can show the new brand
 * name on the button that opened it.
 */
class BrandClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final Button bt_Brand;

    BrandClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item, Button bt_Brand) {
        this.itemType = itemType;
        this.item = item;
        this.bt_Brand = bt_Brand;
    }

    @Override
    public void onClick(View v) {
        new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.brands, new BrandSelectListener(this)).showAsDropDown(v);
    }
}
