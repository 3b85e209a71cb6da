package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Opens the brand drop-down. The button is kept so BrandSelectListener can show the chosen brand's
 * name directly.
 */
class BrandClickListener implements View.OnClickListener{


    final CheckDisplayOur12ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final Button brandButton;

    BrandClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck check,Button button){
        this.itemType=itemType;
        this.item=check;
        this.brandButton=button;
    }

    @Override
    public void onClick(View view) {
        new DropDownPopupWindow<>(itemType.activity, "Name", itemType.brands, new BrandSelectListener(this)).showAsDropDown(view);
    }
}
