/*
 * Collects the product classifies of the item's brand into the owner's pendingItems and flags the
 * ones already chosen. It then opens ProductClassifyDialog with them and the item's classify
 * string. The result goes to PromotionOurClassifySelectListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

import java.util.Arrays;
import java.util.List;

class PromotionOurClassifyClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;
    final TextView classifyView;

    PromotionOurClassifyClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item, TextView classifyView) {
        this.owner = owner;
        this.item = item;
        this.classifyView = classifyView;
    }

    @Override
    public void onClick(View v) {
        // pendingItems is shared and refilled on each tap, so it is emptied first to keep entries
        // from an earlier brand out.
        this.owner.pendingItems.clear();
        // PDTClassify holds names joined by commas; for example "A,B" becomes [A, B]. An entry
        // counts as chosen when its Name is in that list, and an entry belongs to the brand when
        // its Value equals the brand as text, so brand 12 matches "12".
        List<String> pdtClassifies = Arrays.asList(this.item.getPDTClassify().split(","));

        // keep only the classifies of the current brand, marking the already chosen ones
        for(DicDataItem pdt : this.owner.pdtClassifies) {
            if (pdt.getValue().equals("" + this.item.getBrand())) {
                if (pdtClassifies != null && pdtClassifies.size() > 0 && pdtClassifies.contains(pdt.getName())) {
                    pdt.setRemark("Y");
                }

                this.owner.pendingItems.add(pdt);
            }
        }

        (new ProductClassifyDialog(this.owner.activity, this.owner.pendingItems, this.item.getPDTClassify(), new PromotionOurClassifySelectListener(this))).show();
    }
}
