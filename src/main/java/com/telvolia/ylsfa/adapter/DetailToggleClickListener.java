/*
 * Click handler for a row's expand control in CheckInventoryAdapter: each click flips the detail
 * section between shown and hidden, and the toggle button's checked state follows it.
 */
package com.telvolia.ylsfa.adapter;

import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylyogurt.R;

class DetailToggleClickListener implements View.OnClickListener {
    final CheckInventoryAdapter owner;
    final ViewHolder2 viewHolder;

    DetailToggleClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2)
    {
        owner = checkinventoryadapter;
        viewHolder = viewholder2;
    }

    public void onClick(View view)
    {
        viewHolder.setVisibility2(R.id.ll_detail, viewHolder.getView(R.id.ll_detail).getVisibility() != View.VISIBLE);
        // Visibility is read again after the flip, so the checked state matches the new state
        // rather than the old one.
        viewHolder.setChecked2(R.id.ibtn_childexpand, viewHolder.getView(R.id.ll_detail).getVisibility() == View.VISIBLE);
    }
}
