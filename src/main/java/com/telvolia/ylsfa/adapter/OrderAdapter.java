/*
 * Fills each order row with its sheet code, classification with source, state, supplier and time
 * labels. All values are shown as the entity returns them, without formatting.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class OrderAdapter extends CommonAdapter<Order> {

    public OrderAdapter(Context context, int layoutId, ArrayList<Order> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(AbsViewHolder holder, Order item, int position) {
        holder.setText(R.id.tv_SheetCode,item.getSheetCode());
        // Shows as classification followed by the source in parentheses, for example "A(B)".
        holder.setText(R.id.tv_classify,item.getClassifyName()+"("+item.getOrderSourceName()+")");
        holder.setText(R.id.tv_State,item.getStateName());
        // The labels read "supplier:", "ordered:" and "expected ship date:".
        holder.setText(R.id.tv_Supplier,"供货商："+item.getSupplierName());
        holder.setText(R.id.tv_Applytime,"下单:"+item.getSubmitTime());
        holder.setText(R.id.tv_ArriveTime,"预计发货日期:"+item.getArriveTime());
    }
}
