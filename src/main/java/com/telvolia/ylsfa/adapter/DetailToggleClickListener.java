package com.telvolia.ylsfa.adapter;

import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylyogurt.R;

class DetailToggleClickListener implements View.OnClickListener {
    final CheckInventoryAdapter this$0;
    final ViewHolder2 val$viewHolder;

    DetailToggleClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2)
    {
        this$0 = checkinventoryadapter;
        val$viewHolder = viewholder2;
    }

    /**
     * Toggles the detail panel. Visibility is read again after the change so the expand button
     * matches the new state.
     */
    public void onClick(View view)
    {
        val$viewHolder.setVisibility2(R.id.ll_detail, val$viewHolder.getView(R.id.ll_detail).getVisibility() != View.VISIBLE);
        val$viewHolder.setChecked2(R.id.ibtn_childexpand, val$viewHolder.getView(R.id.ll_detail).getVisibility() == View.VISIBLE);
    }
}
