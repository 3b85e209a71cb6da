/*
 * Shows a drop-down of the item type's classify labels anchored under the tapped view; the picked
 * index is handled by a PuritySelectListener, which updates this button and the row's display
 * check.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class PurityClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final Button bt_EquipmentPurity;
    final VisitWorkItem_DisplayCheck item;

    PurityClickListener(DisplayCheck5ItemType itemType, Button bt_EquipmentPurity, VisitWorkItem_DisplayCheck item) {
        this.itemType = itemType;
        this.bt_EquipmentPurity = bt_EquipmentPurity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        new DropDownPopupWindow<CharSequence>(this.itemType.activity, null, this.itemType.classifyLabels, new PuritySelectListener(this)).showAsDropDown(v);
    }
}
