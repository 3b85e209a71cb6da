/*
 * Writes the switch's checked state into the item's isOurCompanyPay field as "Y" or "N" whenever
 * the switch is clicked.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class IsOurCompanyPayClickListener implements View.OnClickListener{


    final CheckDisplayOur12ItemType itemType;
    final  VisitWorkItem_DisplayCheck item;

    IsOurCompanyPayClickListener(CheckDisplayOur12ItemType itemType, VisitWorkItem_DisplayCheck item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is cast to SwitchButton, so this listener must only be attached to that
        // widget.
        item.setIsOurCompanyPay(((SwitchButton)view).isChecked() ? "Y" : "N");
    }
}
