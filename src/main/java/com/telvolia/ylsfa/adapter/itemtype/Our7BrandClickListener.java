package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

/**
 * Brand picker for one row. The item and the brand button text are updated together.
 */
class Our7BrandClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter val$adapter;
    final /* synthetic */ Button val$bt_Brand;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    Our7BrandClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item, Button button) {
        this.val$adapter = adapter;
        this.val$item = item;
        this.val$bt_Brand = button;
    }

    public void onClick(View view) {
        (new DropDownPopupWindow(this.val$adapter.activity,"Name", this.val$adapter.brands, new IndexSelectListener() {
            public void setSelect(int index) {
                // Picking the same brand again is ignored, so the stored classification survives.
                if (((DicDataItem)val$adapter.brands.get(index)).getID() != Our7BrandClickListener.this.val$item.getBrand()) {
                    Our7BrandClickListener.this.val$item.setBrand(((DicDataItem)val$adapter.brands.get(index)).getID());
                    Our7BrandClickListener.this.val$bt_Brand.setText(((DicDataItem)val$adapter.brands.get(index)).getName());
                    // Classification choices are filtered by brand in the classification picker,
                    // so a new brand clears the old selection.
                    Our7BrandClickListener.this.val$item.setPDTClassify("");
                    Our7BrandClickListener.this.val$adapter.changeListener.todo(null);
                }

            }
        })).showAsDropDown(view);
    }
}
