/*
 * Binds an upload-progress record that is not a delivery into a slide-to-delete row, showing its
 * local picture when it has a file path, plus its text and upload error, and wiring the delete
 * button to a listener built with this delegate and the record.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;
import com.telvolia.mcsappframework.adapter.slidelistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.model.entity.UploadProgress;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class UploadProgressItemType2 implements ItemViewDelegate<UploadProgress> {
    List<UploadProgress> items;
    /**
     * Despite the name this holds display options, passed to setImageUrl for each picture.
     */
    private DisplayImageOptions imageLoader;

    TaskCallback<Void, Void> deleteCallback;

    public UploadProgressItemType2(List<UploadProgress> items, TaskCallback<Void, Void> deleteCallback, DisplayImageOptions imageLoader) {
        this.items = items;
        this.deleteCallback = deleteCallback;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploadprogress_item;
    }

    @Override
    public int getSlideLayoutId() {
        return R.layout.slideview_delete;
    }

    @Override
    public boolean isForViewType(UploadProgress item, int position) {
        // Records flagged as delivery are not handled by this delegate.
        return !item.isDelivery();
    }

    @Override
    public void convert(ViewHolder2 holder, final UploadProgress uploadProgress, int position) {
        // getFilepath must not return null; an empty path hides the picture so a reused row shows
        // no stale image.
        if (uploadProgress.getFilepath().length() > 0) {
            holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            // The local path is prefixed with a file scheme so the image loader reads it from
            // disk.
            holder.setImageUrl(R.id.iv_pic, "file:///" + uploadProgress.getFilepath(), imageLoader);
        } else {
            holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        }
        holder.setText3(R.id.tv_text, uploadProgress.getText());
        holder.setText3(R.id.tv_uperror, uploadProgress.getUperror());

        // The cast assumes the row view supplied by the holder is a SlideView; sliding is
        // re-enabled on every bind.
        SlideView view = (SlideView) holder.getConvertView();
        view.setIsCanSlide(true);
        holder.setOnClickListener3(R.id.tv_delete, new UploadProgressDeleteClickListener(this, uploadProgress));
    }
}
