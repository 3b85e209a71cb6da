/*
 * Binds fill mode 5 yes/no questions to a row with a Switch, an answer label and an optional
 * remark field. Before binding, a question that has a default value but no answer is set to
 * "否"/"N". The switch, editor-action and text-change listeners are separate classes that receive
 * this delegate. updateRemarkField and updateAnswerFrame keep the remark visibility and the red
 * frame consistent with the item. The group header follows the previous entry in items, so
 * position must index that list.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 问题答案项目相关
 */
public class SwitchItemType implements ItemViewDelegate<InspectTemplate_Item> {
    ArrayList<InspectTemplate_Item> items;

    public SwitchItemType(ArrayList<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_switch_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return isSwitchFillMode(item, position);
    }

    public boolean isSwitchFillMode(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 5;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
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
            // item's group. A run of equal groups therefore shows one header.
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
        // Every question gets the "备注" hint except item ID 11436, which gets none.
        if (item.getItem().getID() != 11436)
            ((EditText) holder.getView(R.id.et_answer)).setHint("备注");
        else
            ((EditText) holder.getView(R.id.et_answer)).setHint(null);

        // Only whether a default value exists matters here; its content is not used.
        // getDefaultValue must not return null.
        if (!item.getItem().getDefaultValue().equals("")) {//有默认值
            if (item.getFillValue().trim().equals("") || item.getFillName().trim().equals("")) {//没有填充值或者填充名称为空的话，则置为“否”
                item.setFillName("否");
                item.setFillValue("N");
            }
        }
        //回答框
        LinearLayout llAnswer = holder.getView(R.id.ll_answer);
        //布尔切换
        final Switch switchAnswer = holder.getView(R.id.sw_answer);
        //布尔对应的文本
        final TextView tvAnswer = (TextView) holder.getView(R.id.tv_answer);
        // 备注内容
        final EditText etMartk = (EditText) holder.getView(R.id.et_answer);

        // This runs before updateAnswerFrame because it may clear the remark, and the frame check
        // reads the remark.
        updateRemarkField(item, etMartk);
        updateAnswerFrame(item, llAnswer);
        tvAnswer.setText(item.getFillName());
        //添加切换监听
        switchAnswer.setOnCheckedChangeListener(new FillModeSwitchCheckedListener(this, item, tvAnswer, etMartk, llAnswer));
        //设定初始值
        switchAnswer.setChecked(item.getFillValue().equals("Y"));
        //键盘动作监听
        etMartk.setOnEditorActionListener(new FillModeSwitchNextFocusListener(this));
        //文本监听
        if (!holder.haveTextChangedListener(etMartk)) {
            FillModeSwitchRemarkWatcher textWatcher = new FillModeSwitchRemarkWatcher(this, holder, llAnswer);
            holder.setTextChangedListener(etMartk, textWatcher);
        }
    }

    /**
     * 更新扩展框
     */
    void updateRemarkField(InspectTemplate_Item question, EditText etValue) {
        // Unless both the answer and the item's NeedExtRemark are "Y", the remark is cleared on
        // the item itself and the field is hidden.
        if (!question.getFillValue().equals("Y") || !question.getItem().getNeedExtRemark().equals("Y")) {
            question.setRemark("");
            etValue.setVisibility(View.GONE);
            etValue.setText(question.getRemark());
        } else {
            etValue.setVisibility(View.VISIBLE);
            etValue.setText(question.getRemark());
        }
    }

    void updateAnswerFrame(InspectTemplate_Item question, LinearLayout llAnswer) {
        // With must-fill 1, fill value "Y", NeedExtRemark "Y" and an empty remark, the frame is
        // red. Typing a remark turns it back to normal.
        llAnswer.setBackgroundResource(question.getIsMustFill() == 1 && question.getFillValue().equals(question.getItem().getNeedExtRemark()) && question.getRemark().length() == 0 ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }
}
