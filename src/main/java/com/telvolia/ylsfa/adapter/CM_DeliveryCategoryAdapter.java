/*
 * Binds one row per product category. The name turns red when any child item has a nonzero ordered
 * or gift quantity, and the selected row gets a white background while the rest stay grey.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Color;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class CM_DeliveryCategoryAdapter extends CommonAdapter<ExpandeablePDT> {
    private int selPosition;

    public CM_DeliveryCategoryAdapter(Context mContext, int lauoutId, ArrayList<ExpandeablePDT> mDatas) {
        super(mContext, lauoutId, mDatas);
    }

    @Override
    protected void convert(AbsViewHolder holder, ExpandeablePDT describeData, int position) {
        // One child with quantity plus gift quantity above zero is enough; for example 0 ordered
        // and 2 gifts makes the row red.
        boolean hasData = false;
        for (ExpandeablePDTDetail obj : describeData.getChilds()) {
            if (obj.getQuantity() + obj.getGiftQuantity() > 0) {
                hasData = true;
                break;
            }
        }
        if(hasData)holder.setTextColor(R.id.tv_string,Color.RED);
        else holder.setTextColor(R.id.tv_string,Color.BLACK);
        holder.setText(R.id.tv_string, describeData.getCategoryName());
        if (position == selPosition) {
            holder.setBackgroundColor(R.id.tv_string, Color.WHITE);
        } else
            holder.setBackgroundColor(R.id.tv_string, Color.parseColor("#e1e1e1"));
    }

    /**
     * Rebinds every row so both the old and the new selection repaint. selPosition starts at 0, so
     * the first row is highlighted before any call.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }


}
