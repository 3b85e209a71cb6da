/*
 * Binds inspection template questions whose item fill mode is 21 into a RecyclerView row. It
 * builds an HTML question title and shows the current answer name. The answer frame is outlined in
 * red while a must-fill question has no answer. A click on the frame is handled by
 * FillModeRadioProductClickListener, which receives this delegate, the answer view, the item, the
 * frame and a comma-joined list of product classification names read from the database on each
 * bind.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题答案项目相关
 */
public class ProductAnswerItemType implements ItemViewDelegate<InspectTemplate_Item> {
    private ArrayList<InspectTemplate_Item> items;
    Context context;

    public ProductAnswerItemType(Context context, ArrayList<InspectTemplate_Item> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_text_product;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return isProductFillMode(item,position);
    }

    public boolean isProductFillMode(InspectTemplate_Item item, int position){
        // Only fill mode 21 is routed here, and the position argument is ignored.
        return item.getItem().getFillMode() == 21;
    }

    @Override
    public void convert(ViewHolder holder, InspectTemplate_Item inspectTemplate_item, int position) {
        //格式化问题和子问题
        Spanned question = Html.fromHtml((position + 1) + ". " + inspectTemplate_item.getItem().getName() +
                (TextUtils.isEmpty(inspectTemplate_item.getItem().getUnit()) ? "" : ("(" + inspectTemplate_item.getItem().getUnit() + ")")) +
                (inspectTemplate_item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(inspectTemplate_item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + inspectTemplate_item.getItem().getSubTitle() + "</small></font>")));
        // For the third row (position 2) named "Weight", with unit "kg" and must-fill 1, the title
        // reads "3. Weight(kg) *" with a red asterisk. A non-empty subtitle adds a small grey
        // second line.
        holder.setText(R.id.tv_question, question);
        //回答框
        LinearLayout llAnswer = holder.getView(R.id.ll_answer);
        updateAnswerFrame(inspectTemplate_item, llAnswer);
        //回答文本
        final TextView tvAnswer = (TextView) holder.getView(R.id.tv_answer);
        tvAnswer.setText(inspectTemplate_item.getFillName());
        // Only fill mode 2 gets 80dp. Since isForViewType admits only mode 21, rows bound here get
        // 40dp.
        tvAnswer.setMinHeight(ScreenUtils.dp2px(inspectTemplate_item.getItem().getFillMode() == 2 ? 80 : 40));
        String partname="";
        // The names are queried again on every bind and are not cached between rows.
        List<String> productList = AppDatabase.getInstance().productDao().findClssifyName1();

        if (productList != null && productList.size() > 0) {
            // Each name is followed by a comma, so ["A", "B"] becomes "A,B,". A null or empty
            // result leaves an empty string.
            for (String partName:productList) {
                partname += partName + ",";
            }
        }
        llAnswer.setOnClickListener(new FillModeRadioProductClickListener(this,tvAnswer, partname, inspectTemplate_item,llAnswer));


    }

    void updateAnswerFrame(InspectTemplate_Item question, LinearLayout llAnswer) {
        // getFillName must not return null. The frame is red only when the answer name is empty
        // and the question is must-fill.
        llAnswer.setBackgroundResource(question.getFillName().length() == 0 && question.getIsMustFill() == 1 ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }

}
