/*
 * Shows upload progress entries through two item-view delegates on a sliding-list multi-type
 * adapter. Both get the shared data list and the upload callback. UploadProgressItemType2 also
 * receives the image display options built here, and UploadProgressItemType receives the context.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvolia.mcsappframework.adapter.slidelistview.MultiItemTypeAdapter;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.itemtype.UploadProgressItemType;
import com.telvolia.ylsfa.adapter.itemtype.UploadProgressItemType2;
import com.telvolia.ylsfa.model.entity.UploadProgress;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class UploadProgressAdapter extends MultiItemTypeAdapter<UploadProgress>
{
    /**
     * Uses the same placeholder while loading, for an empty URI and on failure. It caches in
     * memory and on disk, decodes as RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888, and
     * applies EXIF orientation.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).
                        cacheOnDisk(true).considerExifParams(true).build();
    public UploadProgressAdapter(Context context, ArrayList<UploadProgress> datas, TaskCallback<Void, Void> uploadCallback)
    {
        super(context, datas);

        addItemViewDelegate(new UploadProgressItemType2(datas, uploadCallback, options));
        addItemViewDelegate(new UploadProgressItemType(datas, uploadCallback, context));
    }

}
