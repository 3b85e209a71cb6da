package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvolia.mcsappframework.photoview.ZoomImageActivity;

/**
 * Thumbnail that opens its picture (or its list of pictures at its position) full screen in
 * ZoomImageActivity when clicked.
 */
public class ZoomImageView extends ImageView implements View.OnClickListener {
    private String[] imagePaths;
    private int position;
    private int resId;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Loads uri (a universal-image-loader uri) and zooms it when clicked.
     */
    public void displayImage(String uri, DisplayImageOptions options) {
        displayImage(new String[]{uri}, 0, options);
    }

    /**
     * Loads uris[position]; a click shows all uris, starting at position.
     */
    public void displayImage(String[] uris, int position, DisplayImageOptions options) {
        this.imagePaths = uris;
        this.position = position;
        this.resId = 0;
        ImageLoader.getInstance().displayImage(uris[position], this, options);
    }

    /**
     * Shows the drawable resId and zooms it when clicked.
     */
    public void displayImage(int resId) {
        this.imagePaths = null;
        this.resId = resId;
        setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), ZoomImageActivity.class);
        if (imagePaths != null) {
            intent.putExtra("imagePaths", imagePaths);
            intent.putExtra("position", position);
        } else {
            intent.putExtra("resId", resId);
        }
        if (!(getContext() instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
