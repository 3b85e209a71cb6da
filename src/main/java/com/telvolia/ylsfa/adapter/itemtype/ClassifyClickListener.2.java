package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.Arrays;
import java.util.List;

class ClassifyClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final TextView tvClassify;

    ClassifyClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck check,TextView classifyText){
        this.itemType=itemType;
        this.item=check;
        this.tvClassify=classifyText;
    }

    @Override
    public void onClick(View view) {
        // tempList is shared by every row, so it is emptied before being refilled with this row's
        // brand only.
        itemType.tempList.clear();
        // PDTClassify must not be null here. It holds comma-separated classify names, matched
        // below by Name.
        List<String> selected = Arrays.asList(item.getPDTClassify().split(","));
        // collect the classifies of the current brand, marking the already selected ones
        for (DicDataItem d : itemType.spareList) {
            // A classify belongs to the row's brand when its Value equals the brand ID as text.
            if (d.getValue().equals(item.getBrand() + "")) {
                if (selected != null && selected.size() > 0&&selected.contains(d.getName()))
                    d.setRemark("Y");

                itemType.tempList.add(d);
            }
        }

        ProductClassifyDialog dialog = new ProductClassifyDialog(itemType.activity,itemType.tempList, item.getPDTClassify(), new ClassifySelectListener(this));
        dialog.show();
    }
}
