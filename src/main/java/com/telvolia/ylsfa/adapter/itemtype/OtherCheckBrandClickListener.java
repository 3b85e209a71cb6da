/*
 * Lets the user choose a brand for a display check from the adapter's brand list, in a drop-down
 * anchored to the clicked view. The chosen entry's ID is written to the item and its name is shown
 * on the brand button, but only when it differs from the current brand.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class OtherCheckBrandClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter adapter;
    final /* synthetic */ Button bt_Brand;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    OtherCheckBrandClickListener(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item, Button button) {
        this.adapter = adapter;
        this.item = item;
        this.bt_Brand = button;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.adapter.activity, "Name",this.adapter.brands, new IndexSelectListener() {
            public void setSelect(int index) {
                // Re-selecting the brand already set changes nothing. Unlike the Our7 brand
                // listener, no classify reset or change callback follows here.
                if (adapter.brands.get(index).getID() != OtherCheckBrandClickListener.this.item.getBrand()) {
                    OtherCheckBrandClickListener.this.item.setBrand(adapter.brands.get(index).getID());
                    // The button shows the chosen entry's name, so it stays in step with the
                    // stored ID.
                    OtherCheckBrandClickListener.this.bt_Brand.setText(adapter.brands.get(index).getName());
                }

            }
        })).showAsDropDown(view);
    }
}
