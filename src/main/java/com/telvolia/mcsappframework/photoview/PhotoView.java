/*
 * Pairs an ImageView with a PhotoViewAttacher. Each way of setting a picture first lets ImageView
 * store it, then has the attacher refit the new drawable. Tap listeners go straight to the
 * attacher.
 */
package com.telvolia.mcsappframework.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that zooms and pans its picture (PhotoViewAttacher).
 */
public class PhotoView extends ImageView implements PhotoViewMarker {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's own constructor may set a drawable from the layout's src before mAttacher is
        // assigned, so the field can still be null here.
        if (mAttacher != null)
            mAttacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null)
            mAttacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null)
            mAttacher.update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }
}
