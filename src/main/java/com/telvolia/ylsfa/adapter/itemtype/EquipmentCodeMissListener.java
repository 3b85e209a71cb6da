/*
 * Applies an edited equipment code back to the row that opened the dialog, through the click
 * listener that created it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;

class EquipmentCodeMissListener implements MissCallback {

    final EquipmentCodeClickListener parent;

    EquipmentCodeMissListener(EquipmentCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void miss(String value) {
        // Unchanged input leaves both the view and the entity untouched.
        if (!parent.tv_EquipmentCode.getText().toString().equals(value)) {
            parent.tv_EquipmentCode.setText(value);
            parent.item.setEquipmentCode(value);
        }
    }
}
