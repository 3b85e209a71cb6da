/*
 * Shows the saved photos of an inspection result for fill mode 9, reusing the photo question's row
 * layout. bindDetail draws the group heading and numbered label. It then turns the detail's
 * pipe-separated fill name into Picture objects that carry only a guid and hands them to a
 * horizontal ImageAdapter. It loads nothing through a presenter, sets no frame color and wires no
 * take-photo click.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class ResultPictureItemType implements ItemViewDelegate<InspectResult_Detail> {
    /**
     * The adapter's list in adapter order; bindDetail reads position - 1 from it to compare
     * groups.
     */
    private ArrayList<InspectResult_Detail> details;

    public ResultPictureItemType(ArrayList<InspectResult_Detail> details) {
        this.details = details;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_picture_item;
    }

    @Override
    public boolean isForViewType(InspectResult_Detail detail, int position) {
        return acceptsDetail(detail, position);
    }

    @Override
    public void convert(ViewHolder holder, InspectResult_Detail detail, int position) {
        bindDetail(holder, detail, position);
    }

    public boolean acceptsDetail(InspectResult_Detail detail, int position) {
        return detail.getFillMode() == 9;
    }

    public void bindDetail(ViewHolder holder, InspectResult_Detail detail, int position) {
        TextView tv_group = holder.getView(R.id.tv_group);
        // Row 0 shows a non-empty group; later rows show it only when it differs from the previous
        // detail's group.
        if (position == 0) {
            if (!TextUtils.isEmpty(detail.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(detail.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            if (!TextUtils.isEmpty(detail.getItemGroup()) && !detail.getItemGroup().equals(details.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(detail.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        }

        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + detail.getInspectItemName() +
                (!TextUtils.isEmpty(detail.getUnit()) ? "(" + detail.getUnit() + ")" : "")
                + (detail.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(detail.getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + detail.getSubTitle() + "</small></font>")));

        RecyclerView recyclerView = holder.getView(R.id.RV_photoList);
        // A new layout manager and adapter are created on every bind, so a reused holder never
        // keeps the previous row's pictures.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getConvertView().getContext(), OrientationHelper.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        String fillName = detail.getFillName();
        // split takes a regular expression, so the pipe is escaped. "a|b" gives guids a and b, and
        // trailing empty pieces are dropped, so "a|b|" gives the same two. An empty fill name
        // gives one Picture with an empty guid, and the fill name must be non-null.
        String[] split = fillName.split("\\|");
        ArrayList<Picture> pictures = new ArrayList<>();
        for (String s : split) {
            Picture p = new Picture();
            p.setGuid(s);
            pictures.add(p);
        }
        // The adapter receives Pictures with only the guid set; no other Picture field is filled
        // in here.
        ImageAdapter adapter = new ImageAdapter(holder.getConvertView().getContext(), R.layout.activity_image_item, pictures);
        recyclerView.setAdapter(adapter);
    }
}
