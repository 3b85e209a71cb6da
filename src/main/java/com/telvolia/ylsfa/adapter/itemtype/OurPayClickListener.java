/*
 * Copies the tapped SwitchButton's checked state onto the item as "Y" or "N" for IsOurCompanyPay.
 * The view passed to onClick must be a SwitchButton or the cast fails.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class OurPayClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    OurPayClickListener(CheckDisplayOur11ItemType tp, VisitWorkItem_DisplayCheck m){
        itemType = tp;
        item = m;
    }

    @Override
    public void onClick(View v) {
        SwitchButton b=(SwitchButton)v;
        item.setIsOurCompanyPay(b.isChecked()? "Y":"N");
    }
}
