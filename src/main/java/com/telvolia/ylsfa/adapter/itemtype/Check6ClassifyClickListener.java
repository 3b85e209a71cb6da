/*
 * Opens the product-classification dialog for one display-check item. The dialog lists only
 * classifications whose value matches the item's brand ID and marks those already chosen.
 * outer.pendingItems is shared adapter state that is rebuilt on each click, and
 * Check6ClassifySelectListener receives the result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class Check6ClassifyClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ TextView tv_Classify;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Check6ClassifyClickListener(DisplayCheck6ItemType owner, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck, TextView textView) {
        this.outer = owner;
        this.item = visitWorkItem_DisplayCheck;
        this.tv_Classify = textView;
    }

    @Override
    public void onClick(View arg0) {
        // Clearing first keeps entries from an earlier click, or from another row, out of the
        // list.
        this.outer.pendingItems.clear();
        // Saved classifications are a comma-separated list of names. An empty string splits into
        // one empty element, which matches no name.
        List<String> clThis = Arrays.asList(this.item.getPDTClassify().split(","));
        for (DicDataItem i : this.outer.classifyItems) {
            // The brand ID is compared as text, so brand 12 matches a value of "12".
            if (i.getValue().equals(this.item.getBrand() + "")) {
                if (!(clThis == null || clThis.size() <= 0 || !clThis.contains(i.getName()))) {
                    // A remark of "Y" flags a classification that appears in the item's saved
                    // list.
                    i.setRemark("Y");
                }
                this.outer.pendingItems.add(i);
            }
        }
        new ProductClassifyDialog(this.outer.activity, this.outer.pendingItems, this.item.getPDTClassify(), new Check6ClassifySelectListener(this)).show();
    }
}
