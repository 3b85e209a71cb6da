/*
 * Starts editing a row's green package count by opening an EditTextDialog on the owning adapter's
 * context. The click must come from a TextView, because onClick casts it to read the current
 * value.
 */
package com.telvolia.ylsfa.adapter;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.Product;

class GreenPackageCountClickListener implements View.OnClickListener {
    /**
     * GreenPackageCountMissListener reads owner, viewHolder and child back through its reference
     * to this object to store the count and redraw the row.
     */
    final CheckInventoryAdapter owner;
    final Product child;
    final ViewHolder2 viewHolder;

    GreenPackageCountClickListener(CheckInventoryAdapter checkinventoryadapter, ViewHolder2 viewholder2, Product product)
    {
        owner = checkinventoryadapter;
        viewHolder = viewholder2;
        child = product;
    }

    /**
     * Opens an input prefilled with the clicked field's text; the result becomes the green package
     * count.
     */
    public void onClick(View view)
    {
        (new EditTextDialog(owner.mContext, 2, ((TextView)view).getText().toString(), new GreenPackageCountMissListener(this))).show();
    }
}
