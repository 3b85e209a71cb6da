/*
 * Fills each delivery row with the client name, a labelled sheet number, a labelled ship date and
 * a two-value status. The ship date is an ISO value that DateUtils reformats to a date-only
 * pattern.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class DeliveryAdapter extends CommonAdapter<Delivery> {

    public DeliveryAdapter(Context context, int layoutId, ArrayList<Delivery> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(AbsViewHolder holder, Delivery item, int position) {
        holder.setText(R.id.tv_Client,item.getClientName());
        // The label prefix means "sheet no.:".
        holder.setText(R.id.tv_SheetCode,"单号:"+item.getSheetCode());
        // The label means "ship date:".
        holder.setText(R.id.tv_DepartTime,"发货日期:"+ DateUtils.formatIsoDate(item.getDepartTime(),DateUtils.FORMAT_DATE));
        // States 0 to 3 show "status: pending confirmation" and 4 or above show "status:
        // confirmed", so 3 counts as pending and 4 as confirmed.
        if(item.getState()<4)
        {
            holder.setText(R.id.tv_State,"状态：待确认");
        }else
        {
            holder.setText(R.id.tv_State,"状态：已确认");
        }
    }

}
