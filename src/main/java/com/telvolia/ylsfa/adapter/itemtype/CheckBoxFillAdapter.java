/*
 * Renders one inspection question whose fill mode is 4 as a list of check boxes, and keeps the
 * item's answer in step with those boxes. isForViewType routes an item here by its fill mode,
 * getItemViewLayoutId supplies the row layout, and convert binds the row through bindCheckBoxCell.
 * The stored answer is a pair of "|"-joined strings: option codes go in the fill value and option
 * names in the fill name. Both strings are rebuilt from the boxes on every click. updateFrame
 * reads the fill name, so it can mark an unanswered required question in red.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.RecyclerViewItemDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectItemOption;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckBoxFillAdapter implements RecyclerViewItemDelegate {
    /**
     * This is the list object the host passed in. bindCheckBoxCell reads the entry just before the
     * current position to decide on a group heading, so adapter positions must index this list
     * directly.
     */
    private ArrayList<InspectTemplate_Item> items;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindCheckBoxCell(holder,(InspectTemplate_Item) item,position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isCheckBoxCell((InspectTemplate_Item)item,position);
    }

    public CheckBoxFillAdapter(ArrayList<InspectTemplate_Item> items){
        this.items=items;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_ll_item;
    }

    public boolean isCheckBoxCell(InspectTemplate_Item item, int position) {

        return item.getItem().getFillMode()==4;
    }

    public  void bindCheckBoxCell(ViewHolder holder, final InspectTemplate_Item item, int position)
    {
        TextView tvGroup=holder.getView(R.id.tv_group);
        // The first row has no row before it, so it shows a heading whenever it has a group.
        if (position == 0)
        {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group,false);
            }
        } else {
            // A heading appears only where the group changes. With groups A, A, B, rows 0 and 2
            // show headings, and row 1 hides both the label and its divider view.
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position -1).getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group,false);
            }
        }
        // The title reads "n. name(unit)", followed by a red asterisk for required items, a blue
        // multi-select tag and, when present, a grey subtitle on a new line. Here n is position
        // plus one.
        holder.setText(R.id.tv_question,Html.fromHtml((String.valueOf(position + 1)) + ". " + item.getItem().getName()+ (!TextUtils.isEmpty(item.getItem().getUnit())? "("+item.getItem().getUnit()+")":"")+
                                                       (item.getIsMustFill()==1? " <font  color=\"#FF0000\">*</font>":"")+ " <font  color=\"#6699FF\">[ 多选 ]</font>"+
                (!TextUtils.isEmpty(item.getItem().getSubTitle())? "<br/> <font color=\"#8D8D8D\" ><small>"+item.getItem().getSubTitle()+"</small></font>":"")));
        final LinearLayout ll = holder.getView(R.id.ll_answer);
        updateFrame(item,ll);
        // The holder is recycled, so the previous question's boxes are removed before this item's
        // options are added. This also keeps every child of ll a CheckBox, which the click
        // handler's cast relies on.
        ll.removeAllViews();
        for(int j=0;j<item.getItem().getOptions().size();j++) {
            CheckBox cb = new CheckBox(holder.getConvertView().getContext());

            cb.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.checkbox));
            cb.setPadding(30, 20, 20, 20);
            cb.setTextColor(Color.BLACK);
            cb.setTextSize(16);

            // Each click rescans all boxes in option order instead of toggling a single code, so
            // the answer always follows the order of the option list.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // collect the checked options into the answer, codes separated by "|"
                    StringBuilder values = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    for (int n = 0; n < ll.getChildCount(); n++) {
                        CheckBox child = (CheckBox) ll.getChildAt(n);
                        if (child.isChecked()) {
                            if (values.length() > 0) {
                                values.append("|");
                                names.append("|");
                            }
                            values.append(child.getTag());
                            names.append(child.getText());
                        }
                    }
                    item.setFillValue(values.toString());
                    item.setFillName(names.toString());
                    updateFrame(item, ll);
                }
            });

            cb.setText(item.getItem().getOptions().get(j).getName());
            // The tag holds the option code, which the click handler writes into the fill value;
            // getText supplies the displayed name for the fill name.
            cb.setTag(item.getItem().getOptions().get(j).getCode());
            // A box starts checked when its code is among the "|"-separated codes already stored.
            // For example, fill value "A|C" checks the options coded A and C.
            cb.setChecked(Arrays.asList(item.getFillValue().split("\\|")).contains(item.getItem().getOptions().get(j).getCode()));
            ll.addView(cb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return ;
    }
    /**
     * The frame turns red only when the item is required and its fill name is empty. Unchecking
     * the last box writes an empty name, which turns the frame red again.
     */
    void updateFrame(InspectTemplate_Item item, LinearLayout ll)
    {
        if(item.getFillName().length()==0 && item.getIsMustFill()==1)  {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        }
        else{
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
