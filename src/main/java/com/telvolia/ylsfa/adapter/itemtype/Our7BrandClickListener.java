/*
 * Lets the user pick a brand for a display check from the adapter's brand list, in a drop-down
 * anchored to the clicked view. When the brand differs from the current one, it is stored and its
 * name is shown on the button. The check's PDTClassify is then cleared and the adapter's change
 * listener is called with null. Picking the same brand does nothing.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our7BrandClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ Button bt_Brand;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Our7BrandClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item, Button button) {
        this.adapter = adapter;
        this.item = item;
        this.bt_Brand = button;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.adapter.activity,"Name", this.adapter.brands, new IndexSelectListener() {
            public void setSelect(int index) {
                if (adapter.brands.get(index).getID() != Our7BrandClickListener.this.item.getBrand()) {
                    Our7BrandClickListener.this.item.setBrand(adapter.brands.get(index).getID());
                    Our7BrandClickListener.this.bt_Brand.setText(adapter.brands.get(index).getName());
                    // Classifies are filtered by brand in the classify listener, so clearing them
                    // keeps the check from holding classifies of the old brand.
                    Our7BrandClickListener.this.item.setPDTClassify("");
                    Our7BrandClickListener.this.adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
