/*
 * Renders a single-choice question (fill mode 3) as a RadioGroup that is rebuilt from the item's
 * options on every bind. bindItem draws the group heading and numbered label and colors the
 * group's frame. It then adds one RadioButton per option, with the option code as its tag, and
 * checks the button whose code equals the item's fill value. Each button gets its own
 * FillModeRadioButtonClickListener, built from this delegate, the item and the group.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 单选
 */
public class RadioGroupItemType implements ItemViewDelegate<InspectTemplate_Item> {
    /**
     * The adapter's list in adapter order, read at position - 1 to decide whether this row starts
     * a new group.
     */
    private ArrayList<InspectTemplate_Item> items;

    public RadioGroupItemType(ArrayList<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_rg_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return acceptsItem(item, position);
    }

    @Override
    public void convert(ViewHolder holder, InspectTemplate_Item item, int position) {
        bindItem(holder, item, position);
    }

    public boolean acceptsItem(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 3;
    }

    public void bindItem(ViewHolder holder, final InspectTemplate_Item item, final int position) {
        TextView tv_group = holder.getView(R.id.tv_group);
        // The heading appears on row 0 when the group is non-empty, and on later rows only when
        // the group changes from the previous item.
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        }

        holder.setText(R.id.tv_question, Html.fromHtml((position+1) + ". " + item.getItem().getName()
                +(!TextUtils.isEmpty(item.getItem().getUnit())?"("+item.getItem().getUnit() + ")":"")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                        (TextUtils.isEmpty(item.getItem().getSubTitle())? "" : "<br/> <font color=\"#8D8D8D\" ><small>"+ item.getItem().getSubTitle() +"</small></font>")));
        final RadioGroup rg_pay = holder.getView(R.id.rg_answer);
        // The frame is chosen from the fill name, while the checked button comes from the fill
        // value.
        setFrameBackground(item, rg_pay);
        // The holder is reused, so old buttons are removed first; without this, each rebind would
        // append another full set of options.
        rg_pay.removeAllViews();
        for (int i = 0; i < item.getItem().getOptions().size(); i++) {
            RadioButton rb = new RadioButton(holder.getConvertView().getContext());
            rb.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.radiobutton));
            // The padding is in raw pixels (30 on the left, 20 on the other sides), while the text
            // size of 16 is in sp.
            rb.setPadding(30, 20, 20, 20);
            rb.setTextColor(Color.BLACK);
            rb.setTextSize(16);
            // Gives each button a distinct id, which RadioGroup uses to keep one button checked at
            // a time.
            rb.setId(View.generateViewId());
            rb.setOnClickListener(new FillModeRadioButtonClickListener(this, item, rg_pay));
            rb.setText(item.getItem().getOptions().get(i).getName());
            rb.setTag(item.getItem().getOptions().get(i).getCode());
            // The fill value must be non-null; if no option code equals it, no button is checked.
            rb.setChecked(item.getFillValue().equals(item.getItem().getOptions().get(i).getCode()));
            rg_pay.addView(rb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A required item with an empty fill name gets the red frame; the fill name must be non-null.
     */
    void setFrameBackground(InspectTemplate_Item t, RadioGroup ll) {
        if (t.getFillName().length() == 0 && t.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
