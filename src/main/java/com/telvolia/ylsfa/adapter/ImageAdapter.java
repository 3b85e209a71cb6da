/*
 * Binds picture rows to a zoomable image view and can delete pictures. For each bind it copies the
 * current list and works out one image URL per item on a background task. It then passes the whole
 * URL array to the view on the main thread, with the row's position as the image to show. A delete
 * button appears only when a delete listener is set and the picture has a local file path.
 * Deleting goes through the picture presenter, and on its reply the row is removed, the listener
 * is told the position and the list is refreshed.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.ui.view.IPictureView;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances can be created before setonDeleteListener is called; until it is set, each bind hides
 * the delete button.
 */
public class ImageAdapter extends CommonAdapter<Picture> {
    DisplayImageOptions options;
    TaskCallback<Void, Integer> onDeleteListener;

    public void setonDeleteListener(TaskCallback<Void, Integer> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public ImageAdapter(Context context, int layoutId, List<Picture> datas) {
        super(context, layoutId, datas);
        mDatas = datas;
        // Loading, empty-URI and failed loads all show the same placeholder; images are cached in
        // memory and on disk and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).
                        cacheOnDisk(true).considerExifParams(true).build();
    }

    List<Picture> mDatas;

    @Override
    protected void convert(ViewHolder holder, final Picture item, final int position) {
        // Rebuilt on each bind so its length matches the current list size; each bind fills its own
        // array, so concurrent binds do not hand each other half-filled URLs.
        final List<Picture> items = new ArrayList<>(mDatas);
        final String[] imageUrls = new String[items.size()];
        final ZoomImageView view = holder.getView(R.id.iv_photo);

        TaskExecutor.getInstance().execute(new BackgroundTask() {

            @Override
            protected void doBackground() {
                // Items without a local file fall back to the stored copy's path
                for (int i = 0; i < items.size(); i++) {

                    // Looks up the stored copy by GUID for each item, so each bind runs one
                    // database query per picture in the list.
                    Picture picture = AppDatabase.getInstance().pictureDao().find(items.get(i).getGuid());
                    if (items.get(i).getFilePath().length() == 0 && picture != null) {
                        imageUrls[i] = picture.getUILFilePath();
                    } else {
                        imageUrls[i] = items.get(i).getUILFilePath();
                    }
                }

            }

            @Override
            protected void completeOnMain() {
                // Runs after every URL slot is filled, so the view gets the full array and can
                // show the bound picture at index position.
                view.displayImage(imageUrls, position, options);
            }
        });
        // A click listener is attached only when a delete listener exists; without one the button
        // is just hidden.
        if (onDeleteListener != null) {
            if (holder.IsContainView(R.id.iv_cancel))
                holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PicturePresenter.deletePicture(item, new IPictureView() {
                            @Override
                            public void onReceive(Object object) {
                                // Removes by the position captured at bind time, then notifies the
                                // listener and redraws so the remaining rows rebind with new
                                // positions.
                                getDatas().remove(position);
                                onDeleteListener.todo(position);
                                notifyDataSetChanged();
                            }
                        });


                    }
                });
        } else {
            if (holder.IsContainView(R.id.iv_cancel))
                holder.getView(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }
        // Overrides the visibility set above: the button is shown only if a listener exists and
        // this picture has a non-empty file path, so rows that have only a stored copy show no
        // delete button.
        if (holder.IsContainView(R.id.iv_cancel))
            holder.getView(R.id.iv_cancel).setVisibility(onDeleteListener != null
                    && !TextUtils.isEmpty(item.getFilePath()) ? View.VISIBLE : View.INVISIBLE);
    }
}
