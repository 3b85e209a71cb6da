/*
 * Builds the classification choices for the item's current brand and opens the multi-select dialog
 * over them, with the names already chosen marked in advance. The dialog's result goes to
 * Check4ClassifySelectListener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class Check4ClassifyClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final VisitWorkItem_DisplayCheck item;
   final TextView tv_Classify;

   Check4ClassifyClickListener(DisplayCheck4ItemType itemType, VisitWorkItem_DisplayCheck item, TextView classifyView) {
      this.owner = itemType;
      this.item = item;
      this.tv_Classify = classifyView;
   }

   @Override
   public void onClick(View view) {
      // pendingItems lives on the owner and is reused on every click, so it is emptied first;
      // otherwise entries from an earlier brand would stay in the dialog.
      this.owner.pendingItems.clear();
      // PDTClassify holds the chosen names joined by commas; for example, "A,B" gives [A, B].
      List selectedNames = Arrays.asList(this.item.getPDTClassify().split(","));
      Iterator iterator = this.owner.classifyItems.iterator();

      while(iterator.hasNext()) {
         DicDataItem classifyItem = (DicDataItem)iterator.next();
         // A classification belongs to a brand when its value equals the brand ID as text. With
         // brand 7, only items whose value is "7" are offered, and of those, the ones named A or B
         // get remark "Y".
         if(classifyItem.getValue().equals(this.item.getBrand() + "")) {
            if(selectedNames != null && selectedNames.size() > 0 && selectedNames.contains(classifyItem.getName())) {
               classifyItem.setRemark("Y");
            }

            this.owner.pendingItems.add(classifyItem);
         }
      }

      (new ProductClassifyDialog(this.owner.activity, this.owner.pendingItems, this.item.getPDTClassify(), new Check4ClassifySelectListener(this))).show();
   }
}
