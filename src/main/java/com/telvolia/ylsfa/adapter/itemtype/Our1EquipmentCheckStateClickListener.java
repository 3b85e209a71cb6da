/*
 * Keeps a display check's equipment state in step with its switch. A click on an asset check
 * forces the switch back on. Any other check stores 1 when the switch is on and 2 when it is off.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1EquipmentCheckStateClickListener implements android.view.View.OnClickListener {
    Our1EquipmentCheckStateClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.item = item;
    }

    public void onClick(View v) {
        // Asset equipment always stays checked
        if(item.isAsset()){
            ((SwitchButton)v).setChecked(true);
        }else{
            item.setEquipmentCheckState(((SwitchButton)v).isChecked() ? 1 :2);
        }
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
}
