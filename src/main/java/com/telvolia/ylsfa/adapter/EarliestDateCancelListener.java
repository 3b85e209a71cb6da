/*
 * Runs when the earliest-date picker is dismissed without a choice. It shows a fixed message and
 * falls back to the date derived from the end day of the product's third fresh scope (index 2),
 * which it stores as the product's remark and shows in the row.
 */
package com.telvolia.ylsfa.adapter;

import android.content.DialogInterface;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylyogurt.R;

class EarliestDateCancelListener implements android.content.DialogInterface.OnCancelListener {

    final CheckInventoryAdapter owner;
    final Product child;
    final ViewHolder2 viewHolder;

    public void onCancel(DialogInterface dialoginterface)
    {
        MessageUtils.showMessage("\u8BF7\u8F93\u5165\u7EA2\u8272\u533A\u95F4\u5185\u65E5\u671F");
        // This is the same fallback value that EarliestDateSetListener uses when a picked date
        // lies outside the allowed window.
        child.setRemark(DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getEndDay()));
        viewHolder.setText2(R.id.tv_earliestDate, child.getRemark());
    }
    EarliestDateCancelListener(CheckInventoryAdapter checkinventoryadapter, Product product, ViewHolder2 viewholder2)
    {
        owner = checkinventoryadapter;
        child = product;
        viewHolder = viewholder2;
    }
}
