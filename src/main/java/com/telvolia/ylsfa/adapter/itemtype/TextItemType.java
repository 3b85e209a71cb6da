/*
 * Binds fill mode 6 and 7 questions, shown as text answers, with a date icon for mode 7. It
 * formats the title and group header the same way as the other template rows. It outlines a
 * must-fill question in red while its answer name is empty. Tapping the answer frame is handled by
 * FillModeTextViewClickListener, which receives this delegate, the holder, the item, the value
 * view and the frame. The group header compares against the previous entry in items, so position
 * must index that list.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 问题答案项目相关
 */
public class TextItemType implements ItemViewDelegate<InspectTemplate_Item> {
    private ArrayList<InspectTemplate_Item> items;

    public TextItemType(ArrayList<InspectTemplate_Item> items) {
        this.items = items;
        // The field is declared further down without an initializer, so this assignment in the
        // constructor is not overwritten.
        calendar = Calendar.getInstance();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_text_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return isTextOrDateFillMode(item, position);
    }

    public boolean isTextOrDateFillMode(InspectTemplate_Item item, int position) {
        // Both text (6) and date (7) modes share this row, and the position argument is ignored.
        return item.getItem().getFillMode() == 6 || item.getItem().getFillMode() == 7;
    }


    Calendar calendar;

    @Override
    public void convert(ViewHolder holder, final InspectTemplate_Item item, final int position) {
        //分组显示
        TextView groupView = holder.getView(R.id.tv_group);
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                groupView.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                groupView.setText(item.getItemGroup());
            } else {
                groupView.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            // A header appears only when the group is non-empty and differs from the previous
            // item's group. For groups A, A, B, rows 0 and 2 get one.
            if (TextUtils.isEmpty(item.getItemGroup()) || item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                groupView.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            } else {
                groupView.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                groupView.setText(item.getItemGroup());
            }
        }
        //格式化问题和子问题
        Spanned question = Html.fromHtml((position + 1) + ". " + item.getItem().getName() +
                (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")")) +
                (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        holder.setText(R.id.tv_question, question);
        // The date icon shows only for fill mode 7. It is hidden otherwise because the row view
        // may be recycled.
        holder.getView(R.id.iv_data).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);

        //回答框
        final LinearLayout llAnswer = holder.getView(R.id.ll_answer);
        //回答的文本
        final TextView tvValue = (TextView) holder.getView(R.id.tv_answer);
        updateAnswerFrame(item, llAnswer);
        tvValue.setText(item.getFillName());
        // Only fill mode 2 gets 80dp. Since this row admits modes 6 and 7, the height here is
        // 40dp.
        tvValue.setMinHeight(ScreenUtils.dp2px(item.getItem().getFillMode() == 2 ? 80 : 40));
        //监听回答框点击
        llAnswer.setOnClickListener(new FillModeTextViewClickListener(this, item, holder, tvValue, llAnswer));
    }

    void updateAnswerFrame(InspectTemplate_Item question, LinearLayout llAnswer) {
        // getFillName must not return null. The frame is red only when the answer name is empty
        // and the question is must-fill.
        llAnswer.setBackgroundResource(question.getFillName().length() == 0 && question.getIsMustFill() == 1 ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }
}
