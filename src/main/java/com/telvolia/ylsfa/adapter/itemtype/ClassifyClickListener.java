/*
 * Builds the list of product classifies that belong to the item's brand and opens a
 * ProductClassifyDialog on it. The dialog's result comes back through ClassifyValueCallback, which
 * stores it on the item and shows it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class ClassifyClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final TextView classifyView;
    final VisitWorkItem_DisplayCheck item;
    ClassifyClickListener(CheckDisplayOur11ItemType tp, VisitWorkItem_DisplayCheck m, TextView classify){
        itemType = tp;
        item = m;
        classifyView = classify;
    }

    @Override
    public void onClick(View view) {
        // tempList belongs to the item type and is reused on every tap, so it is emptied before it
        // is refilled.
        itemType.tempList.clear();
        List<String> list = Arrays.asList(item.getPDTClassify().split(","));
        // collect the classifies of the chosen brand, marking the ones already selected
        for(DicDataItem dicItem : itemType.spareList){
            // Entries are matched by comparing their Value text with the brand ID as a string, so
            // brand 5 keeps entries whose value is "5". A name found in the comma-separated
            // PDTClassify, such as "A" in "A,B", gets remark "Y".
            if(dicItem.getValue().equals("" + item.getBrand())){
                if(list != null && list.size() > 0){
                    if(list.contains(dicItem.getName()))
                        dicItem.setRemark("Y");
                }
                itemType.tempList.add(dicItem);
            }
        }
        ProductClassifyDialog dlg = new ProductClassifyDialog(itemType.activity, itemType.tempList, item.getPDTClassify(), new ClassifyValueCallback(this));
        dlg.show();

    }
}
