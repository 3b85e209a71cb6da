/*
 * Opens a product classify dialog for a display check, listing only the classify entries of the
 * check's brand. Entries come from the item type's spare list into its shared temp list, which is
 * cleared first. Names found in the check's comma-separated PDTClassify string get remark "Y". The
 * dialog's returned value replaces both the check's PDTClassify and the classify text view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.dialog.ValueCallback2;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class Our1ClassifyClickListener implements android.view.View.OnClickListener {
    Our1ClassifyClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item, final TextView tv_Classify) {
        super();
        this.itemType = itemType;
        this.item = item;
        this.tv_Classify = tv_Classify;
    }

    public void onClick(View v) {
        // tempList is shared across clicks, so clearing it keeps entries from earlier clicks out
        // of the dialog.
        itemType.tempList.clear();
        // For example, "A,B" becomes [A, B]. Names are matched exactly, without trimming.
        List choose = Arrays.asList(item.getPDTClassify().split(","));
        // Collect the classifies of the selected brand, marking already chosen ones
        for(DicDataItem dicItem: itemType.spareList){
            // An entry belongs to the brand when its value equals the brand ID as a string. For
            // example, brand 12 matches value "12".
            if(dicItem.getValue().equals(item.getBrand()+"")){
                if(choose != null && choose.size() > 0){
                    if(choose.contains(dicItem.getName())){
                        dicItem.setRemark("Y");
                    }
                }
                itemType.tempList.add(dicItem);
            }
        }
        new ProductClassifyDialog(itemType.activity, itemType.tempList, item.getPDTClassify(),
                new ValueCallback2() {
                    @Override
                    public void onValue(String value) {
                        // The check and the view get the same string, so they stay in step.
                        item.setPDTClassify(value);
                        tv_Classify.setText(value);
                    }
                }).show();
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final TextView tv_Classify;
}
