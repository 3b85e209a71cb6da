/*
 * Click handler for a row's earliest-date field that passes the row's view holder and product to
 * CheckInventoryAdapter.showDatePickDialog.
 */
package com.telvolia.ylsfa.adapter;

import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylsfa.model.entity.Product;

class EarliestDateClickListener implements View.OnClickListener {
    final CheckInventoryAdapter owner;
    final Product child;
    final ViewHolder2 viewHolder;

    /**
     * Takes the holder before the product, unlike the set and cancel listeners of the same row.
     */
    EarliestDateClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2, Product product) {
        this.owner = checkinventoryadapter;
        this.viewHolder = viewholder2;
        this.child = product;
    }

    @Override
    public void onClick(View view) {
        // Tapping the earliest date reopens the picker even when a date is already set.
        this.owner.showDatePickDialog(this.viewHolder, this.child);
    }
}
