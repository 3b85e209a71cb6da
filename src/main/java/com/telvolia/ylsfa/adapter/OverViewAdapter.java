package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Color;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * Shows a list of named items with one selected row. Each row's background and text colour depend
 * on whether it is the selected row and whether its result is fully filled in.
 */
public class OverViewAdapter extends CommonAdapter<DicDataItem> {

    /**
     * Starts at 0, so the first row counts as selected until setSelPosition is called.
     */
    private int selPosition;
    public OverViewAdapter(Context context, int layoutId, ArrayList<DicDataItem> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(AbsViewHolder holder, DicDataItem item, int position) {
        holder.setText(R.id.tv_string,item.getName());

        // 0 is a transparent background for the selected row, and -1 (0xFFFFFFFF) is opaque white
        // for all other rows.
        holder.setBackgroundColor(R.id.tv_string,selPosition==position?0:-1);
        // Selected item is red, completed items black, the rest light gray
        if(position==selPosition)
        {holder.setTextColor(R.id.tv_string, Color.RED);}
        else {

            if(item.getResult().isFillComplete())
                holder.setTextColor(R.id.tv_string, Color.BLACK);
            else
                holder.setTextColor(R.id.tv_string, Color.LTGRAY);
        }
    }

    /**
     * Redraws every row so both the old and the new selected row update their colours.
     */
    public void setSelPosition(int position) {
        selPosition=position;
        notifyDataSetChanged();
    }
}
