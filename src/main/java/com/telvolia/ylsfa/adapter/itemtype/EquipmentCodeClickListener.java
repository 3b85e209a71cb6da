/*
 * Opens a text-edit dialog for one row's equipment code, seeded with the code currently shown; the
 * dialog's result goes to an EquipmentCodeMissListener, which reads this listener's text view and
 * item fields to apply the edit.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class EquipmentCodeClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final TextView tv_EquipmentCode;
    final VisitWorkItem_DisplayCheck item;

    EquipmentCodeClickListener(DisplayCheck5ItemType itemType, TextView tv_EquipmentCode, VisitWorkItem_DisplayCheck item) {
        this.itemType = itemType;
        this.tv_EquipmentCode = tv_EquipmentCode;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        new EditTextDialog(this.itemType.activity, 1, tv_EquipmentCode.getText().toString(), new EquipmentCodeMissListener(this)).show();
    }
}
