/*
 * Applies the purity label picked from the drop-down.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class PuritySelectListener implements IndexSelectListener {

    final PurityClickListener parent;

    PuritySelectListener(PurityClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void setSelect(int i) {
        // Nothing changes when the chosen label already matches the button text; appending an
        // empty string turns the CharSequence label into a String.
        if (!parent.bt_EquipmentPurity.getText().equals(parent.itemType.classifyLabels.get(i))) {
            (parent.item).setEquipmentPurity(parent.itemType.classifyLabels.get(i) + "");
            parent.bt_EquipmentPurity.setText(parent.itemType.classifyLabels.get(i) + "");
        }
    }
}
