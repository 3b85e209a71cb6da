/*
 * Edits one display-check item's equipment code through a text dialog that opens with the code
 * shown in tv_EquipmentCode. When the dialog closes, the entered text is compared with that label
 * and, if it differs, is written to both the label and the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1EquipmentCodeClickListener implements android.view.View.OnClickListener {
    Our1EquipmentCodeClickListener(final CheckDisplayOur1ItemType itemType, final TextView tv_EquipmentCode, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.tv_EquipmentCode = tv_EquipmentCode;
        this.item = item;
    }

    public void onClick(View v) {
        new EditTextDialog(itemType.activity,1,tv_EquipmentCode.getText().toString(),new MissCallback(){

            // The label serves as the stored value for this comparison, so it must match the
            // item's equipment code or a real change could be skipped.
            public void miss(String text) {
                // Unchanged text is ignored. Otherwise the view and the item are updated together,
                // so an empty entry clears the equipment code.
                if(!tv_EquipmentCode.getText().toString().equals(text)){
                    tv_EquipmentCode.setText(text);
                    item.setEquipmentCode(text);
                }
            }

        }).show();
    }

    final CheckDisplayOur1ItemType itemType;
    final TextView tv_EquipmentCode;
    final VisitWorkItem_DisplayCheck item;
}
