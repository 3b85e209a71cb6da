/*
 * Shows saved inspection result details read-only, for every fill mode except 9. A group header
 * appears when a row's group is non-empty and differs from the previous entry in details. This
 * means position must index the same list the adapter shows. The answer text depends on fill mode:
 * mode 5 adds the remark on a new line, other modes split "|"-separated values onto separate
 * lines, and mode 7 also shows a data icon.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 问题答案项目相关
 */
public class ResultDetailItemType implements ItemViewDelegate<InspectResult_Detail> {
    private ArrayList<InspectResult_Detail> details;

    public ResultDetailItemType(ArrayList<InspectResult_Detail> details) {
        this.details = details;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_text_item;
    }

    @Override
    public boolean isForViewType(InspectResult_Detail item, int position) {
        return isDisplayable(item, position);
    }

    public boolean isDisplayable(InspectResult_Detail item, int position) {
        // Fill mode 9 is the only mode excluded from this row type.
        return item.getFillMode() != 9;
    }

    @Override
    public void convert(ViewHolder holder, final InspectResult_Detail item, final int position) {
        //分组显示
        TextView groupView = holder.getView(R.id.tv_group);
        // For groups A, A, B, headers appear on rows 0 and 2. Row 1 hides it because its group
        // equals the one at position 0.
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
            if (TextUtils.isEmpty(item.getItemGroup()) || item.getItemGroup().equals(details.get(position - 1).getItemGroup())) {
                groupView.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            } else {
                groupView.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                groupView.setText(item.getItemGroup());
            }
        }
        //格式化问题和子问题
        Spanned question = Html.fromHtml((position + 1) + ". " + item.getInspectItemName() +
                (TextUtils.isEmpty(item.getUnit()) ? "" : ("(" + item.getUnit() + ")")) +
                (item.getFillMode() == 4 ? ("  <font  color=\"#6699FF\">[ 多选 ]</font>") : "") +
                (TextUtils.isEmpty(item.getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getSubTitle() + "</small></font>")));
        holder.setText(R.id.tv_question, question);
        if (item.getFillMode() == 5) {
            // 布尔值
            holder.setText(R.id.tv_answer, "  " + item.getFillName() + (TextUtils.isEmpty(item.getRemark()) ? "" : ("\n" + item.getRemark())));
        } else {
            // Each "|" becomes a new indented line, so "a|b" displays as "  a" and "  b" on two
            // lines. getFillName must not be null.
            holder.setText(R.id.tv_answer, "  " + item.getFillName().replaceAll("\\|", "\n  "));
        }
        // The data icon shows only for fill mode 7 and is hidden otherwise, since the row view may
        // be recycled.
        holder.getView(R.id.iv_data).setVisibility(item.getFillMode() == 7 ? View.VISIBLE : View.GONE);
    }
}
