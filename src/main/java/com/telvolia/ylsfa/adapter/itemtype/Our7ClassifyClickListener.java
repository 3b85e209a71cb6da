/*
 * Opens a product classify dialog for a display check, listing the adapter's classify entries
 * whose value equals the check's brand ID as text. The adapter's shared selectedItems list is
 * cleared and refilled on each click. Entries named in the check's comma-separated PDTClassify get
 * remark "Y". Once the iterator runs out, the dialog is shown, and its returned value replaces
 * both the check's PDTClassify and the classify text view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.dialog.ValueCallback2;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The fields are read on each click, so the dialog always reflects the check's current brand and
 * classify string.
 */
class Our7ClassifyClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;
    final /* synthetic */ TextView tv_Classify;

    Our7ClassifyClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item, TextView tvClassify) {
        this.adapter = adapter;
        this.item = item;
        this.tv_Classify = tvClassify;
    }

    public void onClick(View view) {
        // selectedItems lives on the adapter, so without clearing it would keep entries from
        // earlier clicks.
        this.adapter.selectedItems.clear();
        List<String> selects = Arrays.asList(this.item.getPDTClassify().split(","));
        Iterator iterator = this.adapter.classifies.iterator();

        // Each pass of the outer loop adds one matching entry. The inner do-while skips entries of
        // other brands, and when the list is exhausted it shows the dialog and returns.
        while(true) {
            DicDataItem p;
            do {
                if (!iterator.hasNext()) {
                    (new ProductClassifyDialog(this.adapter.activity, this.adapter.selectedItems, this.item.getPDTClassify(), new ValueCallback2() {
                        @Override
                        public void onValue(String s) {
                            Our7ClassifyClickListener.this.item.setPDTClassify(s);
                            Our7ClassifyClickListener.this.tv_Classify.setText(s);
                        }
                    })).show();
                    return;
                }

                p = (DicDataItem)iterator.next();
            } while(!p.getValue().equals(this.item.getBrand() + ""));

            // For example, PDTClassify "A,B" marks the entries named A or B. Matching is exact,
            // with no trimming.
            if (selects != null && selects.size() > 0 && selects.contains(p.getName())) {
                p.setRemark("Y");
            }

            this.adapter.selectedItems.add(p);
        }
    }
}
