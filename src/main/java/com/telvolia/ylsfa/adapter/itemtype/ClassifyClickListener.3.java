package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class ClassifyClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final TextView tv_Classify;

    ClassifyClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item, TextView tv_Classify) {
        this.itemType = itemType;
        this.item = item;
        this.tv_Classify = tv_Classify;
    }

    @Override
    public void onClick(View v) {
        // Shared list on itemType, emptied before each dialog.
        this.itemType.pendingItems.clear();
        // The stored classification is a comma-separated list of names, e.g. "A,B" gives [A, B].
        List<String> names = Arrays.asList((this.item).getPDTClassify().split(","));

        for (DicDataItem item : this.itemType.classifyItems) {

            // An entry belongs to the brand when its value equals the brand ID as text. Names
            // already stored get remark "Y".
            if (item.getValue().equals((this.item).getBrand() + "")) {
                if (names != null && names.size() > 0 && names.contains(item.getName())) {
                    item.setRemark("Y");
                }
                this.itemType.pendingItems.add(item);
            }
        }
        new ProductClassifyDialog(this.itemType.activity, this.itemType.pendingItems, (this.item).getPDTClassify(), new ClassifyValueCallback(this)).show();
    }
}
