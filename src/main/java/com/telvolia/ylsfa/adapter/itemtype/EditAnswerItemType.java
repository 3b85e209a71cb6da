/*
 * Renders an inspection question answered by typing, for fill modes below 3, above 12 except 21,
 * and mode 8. bindItem shows a group heading only where a group starts, builds the numbered
 * question label, picks the keyboard from the fill mode and loads the stored answer back into the
 * box. Typing is handled by an AnswerTextWatcher, attached once per view holder, and a
 * NextFocusEditorActionListener, both given this delegate.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 输入框（输入文字，输入字母与数字）
 */
public class EditAnswerItemType implements ItemViewDelegate<InspectTemplate_Item> {
    /**
     * The adapter's list, read by position so a row can compare its group with the row before it;
     * it must hold the same items in the same order as the adapter.
     */
    ArrayList<InspectTemplate_Item> items;

    public EditAnswerItemType(ArrayList<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_edit_item;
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
        // Examples: modes 2 and 13 are accepted, 5 and 21 are not, and 8 is accepted by the last
        // clause although it lies between 3 and 12.
        return ((item.getItem().getFillMode() < 3) || (item.getItem().getFillMode() > 12 && item.getItem().getFillMode() != 21)) || item.getItem().getFillMode() == 8;
    }

    public void bindItem(ViewHolder holder, InspectTemplate_Item item, int position) {
        TextView tv_group = holder.getView(R.id.tv_group);
        // The first row shows the heading whenever its group is non-empty; later rows show it only
        // when the group differs from the previous item's, so a run of items in one group gets a
        // single heading.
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

        // The name, unit and subtitle go into the HTML unescaped, so any markup in them is
        // rendered; a required item gets a red asterisk, and the subtitle becomes a small grey
        // second line.
        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + item.getItem().getName() +
                (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));

        holder.getView(R.id.iv_data).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);
        LinearLayout ll_answer = holder.getView(R.id.ll_answer);
        setFrameBackground(item, ll_answer);
        EditText editText = holder.getView(R.id.et_answer);
        int inputType;
        // Mode 1 gets a decimal number keyboard, mode 8 whole numbers only, and every other
        // accepted mode plain text.
        switch (item.getItem().getFillMode()) {
            case 1:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case 8:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            default:
                inputType = InputType.TYPE_CLASS_TEXT;
        }
        editText.setInputType(inputType);
        editText.setOnEditorActionListener(new NextFocusEditorActionListener(this));
        // The holder is reused across rows, so the watcher is added only the first time; adding it
        // on each bind would stack several watchers on the same box.
        if (!holder.haveTextChangedListener(editText)) {
            holder.setTextChangedListener(editText, new AnswerTextWatcher(this, holder, editText, ll_answer));
        }

        // The watcher is already attached at this point, so this setText also passes through it.
        editText.setText(item.getFillName());
        // Fill mode 2 gets an 80dp tall box, and all other modes get 40dp.
        editText.setMinHeight(ScreenUtils.dp2px(item.getItem().getFillMode() == 2 ? 80.0F : 40.0F));
    }

    /**
     * A required item with an empty fill name gets the red frame; the fill name must be non-null.
     */
    void setFrameBackground(InspectTemplate_Item t, LinearLayout ll) {
        if (t.getFillName().length() == 0 && t.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
