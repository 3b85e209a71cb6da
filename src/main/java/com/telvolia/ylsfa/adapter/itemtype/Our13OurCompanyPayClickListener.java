/*
 * Copies the state of the clicked SwitchButton into the item's company-pay flag, as Y when checked
 * and N otherwise.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our13OurCompanyPayClickListener implements View.OnClickListener {
    DisplayCheckOur13Item owner;
    VisitWorkItem_DisplayCheck item;
    Our13OurCompanyPayClickListener(DisplayCheckOur13Item owner, VisitWorkItem_DisplayCheck item){
        this.owner=owner;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        // The view is cast to SwitchButton, so this listener must be attached only to a
        // SwitchButton.
        item.setIsOurCompanyPay(((SwitchButton)view).isChecked() ? "Y" : "N");
    }
}
