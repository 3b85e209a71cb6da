/*
 * Draws one row of an upload-progress list for an entry that is a delivery, inside a list whose
 * rows can slide to reveal a delete view. On each bind the entry's text is parsed into a Delivery
 * whose fields fill the row's text views. Tapping the phone number opens the dialer with it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;
import com.telvolia.mcsappframework.adapter.slidelistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.entity.UploadProgress;
import com.telvolia.ylyogurt.R;

import java.util.List;

/**
 * 上传进度列表中送货单的显示项
 */
public class UploadProgressItemType implements ItemViewDelegate<UploadProgress> {

    private List<UploadProgress> items;
    private TaskCallback<Void, Void> callback;
    Context context;

    public UploadProgressItemType(List<UploadProgress> items, TaskCallback<Void, Void> callback, Context context) {
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploadprogress_item2;
    }

    @Override
    public int getSlideLayoutId() {
        return R.layout.slideview_delete;
    }

    @Override
    public boolean isForViewType(UploadProgress item, int position) {
        // Only entries flagged as a delivery use this layout.
        return item.isDelivery();
    }

    @Override
    public void convert(ViewHolder2 holder, UploadProgress item, int position) {
        // A new Gson parses the item's text on every bind, so the stored text has to be the JSON
        // form of a Delivery.
        final Delivery delivery = new Gson().fromJson(item.getText(), Delivery.class);
        holder.setText3(R.id.tv_time, delivery.getInsertTime());
        // The amount is shown with the unit "元" appended.
        holder.setText3(R.id.tv_Amount, delivery.getActAmount() + "元");

        holder.setText3(R.id.tv_linkman, delivery.getClientLinkMan());
        holder.setText3(R.id.tv_linkmanmobile, delivery.getClientTeleNum());
        holder.setText3(R.id.tv_address, delivery.getClientAddress());

        // The upload error comes from the progress entry itself, not from the parsed Delivery.
        holder.setText3(R.id.tv_uperror, "错误信息:" + item.getUperror());
        holder.setText3(R.id.tv_RTName, delivery.getClientName() + "(" + delivery.getClassifyName() + ")");
        holder.setOnClickListener3(R.id.tv_linkmanmobile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + delivery.getClientTeleNum())));
            }
        });
        ((SlideView) holder.getConvertView()).setIsCanSlide(true);
    }


}
