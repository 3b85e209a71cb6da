package com.telvolia.ylsfa.adapter;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.Product;

class YellowPieceCountClickListener implements View.OnClickListener {
    final CheckInventoryAdapter this$0;
    final Product val$child;
    final ViewHolder2 val$viewHolder;

    YellowPieceCountClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2, Product product)
    {
        this$0 = checkinventoryadapter;
        val$viewHolder = viewholder2;
        val$child = product;
    }

    /**
     * Opens an input prefilled with the clicked field's text; the result becomes the yellow piece
     * count.
     */
    public void onClick(View view)
    {
        (new EditTextDialog(this$0.mContext, 2, ((TextView)view).getText().toString(), new YellowPieceCountMissListener(this))).show();
    }
}
