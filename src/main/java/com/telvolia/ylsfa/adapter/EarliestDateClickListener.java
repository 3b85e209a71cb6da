package com.telvolia.ylsfa.adapter;

import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylsfa.model.entity.Product;

class EarliestDateClickListener implements View.OnClickListener {
    final CheckInventoryAdapter this$0;
    final Product val$child;
    final ViewHolder2 val$viewHolder;

    EarliestDateClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2, Product product) {
        this.this$0 = checkinventoryadapter;
        this.val$viewHolder = viewholder2;
        this.val$child = product;
    }

    @Override
    public void onClick(View view) {
        // Tapping the earliest date reopens the picker even when a date is already set.
        this.this$0.showDatePickDialog(this.val$viewHolder, this.val$child);
    }
}
