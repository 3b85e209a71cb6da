/*
 * Lets the user pick an equipment purity from the item type's labels in a drop-down. The choice is
 * stored as text on both the item and the purity button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1PurityClickListener implements android.view.View.OnClickListener {
    /**
     * Holds the item type whose labels feed the drop-down, the button that shows the current
     * purity, and the item that receives it.
     */
    Our1PurityClickListener(final CheckDisplayOur1ItemType itemType, final Button bt_EquipmentPurity, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.bt_EquipmentPurity = bt_EquipmentPurity;
        this.item = item;
    }

    public void onClick(View v) {
        new DropDownPopupWindow(itemType.activity, null, itemType.labels, new IndexSelectListener(){

            // index points into itemType.labels, the list shown. The ""+ prefix turns any label
            // into its string, so a label 90 stores and shows "90".
            public void setSelect(int index) {
                // A change is detected from the button's text rather than from the item. The
                // chosen label is stored and shown as its string form.
                if(!bt_EquipmentPurity.getText().equals(itemType.labels.get(index))){
                    item.setEquipmentPurity(""+itemType.labels.get(index));
                    bt_EquipmentPurity.setText(""+itemType.labels.get(index));
                }

            }

        }).showAsDropDown(v);
    }

    final CheckDisplayOur1ItemType itemType;
    final Button bt_EquipmentPurity;
    final VisitWorkItem_DisplayCheck item;
}
