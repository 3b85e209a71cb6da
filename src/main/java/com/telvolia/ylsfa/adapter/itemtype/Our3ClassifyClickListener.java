/*
 * Collects the product classifications that belong to the item's current brand and opens a
 * ProductClassifyDialog over them. The owner's shared emptyList is cleared and refilled on each
 * tap. Entries whose name appears in the item's comma-separated classification string get remark
 * "Y". The dialog's result comes back through Our3ClassifySelectListener.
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

class Our3ClassifyClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final VisitWorkItem_DisplayCheck item;
  final TextView classifyView;
  
  Our3ClassifyClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck, TextView paramTextView)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.item = paramVisitWorkItem_DisplayCheck;
    this.classifyView = paramTextView;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // emptyList lives on the owner and is reused, so clearing it first keeps entries from an
    // earlier tap or brand out of the dialog.
    this.owner.emptyList.clear();
    // For example "A,B" gives [A, B], and an empty string gives [""], which matches no
    // classification name unless one is named "".
    List localList = Arrays.asList(this.item.getPDTClassify().split(","));
    Iterator localIterator = this.owner.classifies.iterator();
    while (localIterator.hasNext())
    {
      DicDataItem localDicDataItem = (DicDataItem)localIterator.next();
      // A classification belongs to the brand when its value equals the brand ID as text, e.g.
      // brand 7 matches value "7".
      if (localDicDataItem.getValue().equals("" + this.item.getBrand()))
      {
        if ((localList != null) && (localList.size() > 0) && (localList.contains(localDicDataItem.getName()))) {
          localDicDataItem.setRemark("Y");
        }
        this.owner.emptyList.add(localDicDataItem);
      }
    }
    // The dialog gets both the filtered list and the item's raw current classification string.
    new ProductClassifyDialog(this.owner.activity, this.owner.emptyList, this.item.getPDTClassify(), new Our3ClassifySelectListener(this)).show();
  }
}
