/*
 * Shows a flat list of dictionary items by name for an inspection template variant. A name turns
 * light blue once its result holds at least one detail item. Clicking a row opens
 * InspectTemplateDPDialog for that item, and cancelling the dialog refreshes the whole list.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.dialog.InspectTemplateDPDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

import java.util.List;

public class ProductDPAdapter extends CommonAdapter<DicDataItem>
{
    Context context;

    public ProductDPAdapter(Context context, int layoutId, List<DicDataItem> datas)
    {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(AbsViewHolder holder, final DicDataItem dicDataItem, int position)
    {
        holder.setText(R.id.tv_name, dicDataItem.getName());
        // Colour depends only on whether getItems() is non-empty; a null list would throw here, so
        // each item's result must supply a list.
        holder.setTextColor(R.id.tv_name, dicDataItem.getResult().getItems().size() > 0 ? context.getResources().getColor(R.color.light_blue) : context.getResources().getColor(R.color.black));

        holder.getConvertView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InspectTemplateDPDialog dialg = new InspectTemplateDPDialog(context, dicDataItem);
                dialg.show();
                // Attached after show(); on cancel the adapter redraws so the colour reflects
                // details added or removed in the dialog.
                dialg.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
