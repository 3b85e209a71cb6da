/*
 * Renders a product answer (fill mode 12) as a text box that shows the item's fill name, with no
 * group heading. Each bind reads the product category names from the app database and joins them
 * into one comma-terminated string. FillModeProductClickListener receives that string together
 * with the text view, the item and the frame, and is set as the frame's click handler.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
 * Product picker answer for fill mode 12. Tapping the frame opens ProductPicDialog over the
 * product categories.
 */
public class ProductTextItemType implements ItemViewDelegate<InspectTemplate_Item> {
    Context context;
    private ArrayList<InspectTemplate_Item> items;

    public ProductTextItemType(Context context, ArrayList<InspectTemplate_Item> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_text_product;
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
        return item.getItem().getFillMode() == 12;
    }

    public void bindItem(ViewHolder holder, InspectTemplate_Item item, int position) {
        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + item.getItem().getName() +
                (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        LinearLayout ll_answer = holder.getView(R.id.ll_answer);
        setFrameBackground(item, ll_answer);
        TextView tv_text = holder.getView(R.id.tv_answer);
        tv_text.setText(item.getFillName());
        tv_text.setMinHeight(ScreenUtils.dp2px(item.getItem().getFillMode() == 2 ? 80.0F : 40.0F));
        // The category query runs synchronously inside bindItem, so it is repeated for every row
        // that is bound.
        AppDatabase db = AppDatabase.getInstance();
        //获取产品类别
        List<String> list = db.productDao().findClssifyName();
        String classify = "";
        // Each name is followed by a comma, so ["A","B"] gives "A,B," with a trailing comma; a
        // null or empty result leaves the string empty.
        if (list != null && list.size() > 0) {
            for (String cls : list) {
                classify+=cls+",";
            }
        }
        final String finalClassify = classify;
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        ll_answer.setOnClickListener(new FillModeProductClickListener(this, tv_text, finalClassify, item, ll_answer));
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
