/*
 * Collects the product classifications that belong to the item's brand and opens a
 * ProductClassifyDialog on them. Our13ClassifySelectListener receives the result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class Our13ClassifyClickListener implements View.OnClickListener {
    DisplayCheckOur13Item owner;
    VisitWorkItem_DisplayCheck item;
    TextView tvClassify;
    Our13ClassifyClickListener(DisplayCheckOur13Item owner, VisitWorkItem_DisplayCheck item, TextView tvClassify){
        this.owner=owner;
        this.item=item;
        this.tvClassify=tvClassify;
    }

    @Override
    public void onClick(View view) {
        // emptyList is a buffer on the owner that is reused on every click, so it is cleared
        // before each fill.
        owner.emptyList.clear();
        // The stored classification is a string of comma-separated names, so "A,B" gives [A, B].
        List<String> hasList=Arrays.asList(item.getPDTClassify().split(","));
        for(DicDataItem classify: owner.classifies)
        {
            // A classification matches when its value equals the brand ID as text. Matches that
            // are already chosen get the remark Y before they are added.
            if(classify.getValue().equals(""+item.getBrand())) {
                if (hasList != null && hasList.size() > 0 && hasList.contains(classify.getName()))
                    classify.setRemark("Y");
                owner.emptyList.add(classify);
            }
        }
        new ProductClassifyDialog(owner.activity, owner.emptyList, item.getPDTClassify(), new Our13ClassifySelectListener(this))
                .show();

    }
}
