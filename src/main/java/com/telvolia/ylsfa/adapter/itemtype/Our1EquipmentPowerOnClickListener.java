/*
 * Records a display-check item's power-on state from the checked state of the clicked
 * SwitchButton. The clicked view must be that SwitchButton, or the cast fails. Unlike the
 * check-state listener, asset items are not forced on.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1EquipmentPowerOnClickListener implements android.view.View.OnClickListener {
    Our1EquipmentPowerOnClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.item = item;
    }

    public void onClick(View v) {
        // Power state uses the same encoding as the check state: 1 for on, 2 for off.
        item.setEquipmentPowerOn(((SwitchButton)v).isChecked() ? 1 : 2);
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
}
