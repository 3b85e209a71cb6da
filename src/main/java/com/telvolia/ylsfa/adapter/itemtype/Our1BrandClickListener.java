/*
 * Lets the user pick a brand for one display-check item from a drop-down over the item type's
 * brands, listed by Name. A real change updates the item's brand, the button label and the
 * classify string together, and then notifies the item type's callback.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1BrandClickListener implements android.view.View.OnClickListener {
    /**
     * Holds the item type, the item and the brand button, which the selection callback uses later.
     */
    Our1BrandClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item, final Button bt_Brand) {
        super();
        this.itemType = itemType;
        this.item = item;
        this.bt_Brand = bt_Brand;
    }

    public void onClick(View v) {
        new DropDownPopupWindow(itemType.activity, "Name", itemType.brands, new IndexSelectListener(){

            // index points into itemType.brands, the same list the drop-down shows, so get(index)
            // is the brand that was picked.
            public void setSelect(int index) {
                // Reselecting the current brand changes nothing. A new brand clears the product
                // classifies, because they are offered per brand, then calls back with null.
                if(itemType.brands.get(index).getID() != item.getBrand()){
                    item.setBrand(itemType.brands.get(index).getID());
                    bt_Brand.setText(itemType.brands.get(index).getName());
                    item.setPDTClassify("");
                    itemType.itemCallback.todo(null);
                }
            }

        }).showAsDropDown(v);
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final Button bt_Brand;
}
