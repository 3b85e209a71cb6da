/*
 * Opens a drop-down of the owner's brands under the clicked view. The chosen index goes to
 * Our2BrandSelectListener, which reads this listener's owner, item and btBrand fields, so those
 * three fields are the state the two classes share.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our2BrandClickListener implements View.OnClickListener {
    DisplayCheckOur2Item owner;
    VisitWorkItem_DisplayCheck item;
    Button btBrand;

    Our2BrandClickListener(DisplayCheckOur2Item owner, VisitWorkItem_DisplayCheck item, Button btBrand){
        this.owner=owner;
        this.item=item;
        this.btBrand=btBrand;
    }

    @Override
    public void onClick(View view) {
        DropDownPopupWindow<DicDataItem> pop = new DropDownPopupWindow<DicDataItem>(owner.activity, "Name", owner.brands, new Our2BrandSelectListener(this));
        pop.showAsDropDown(view);
    }
}
