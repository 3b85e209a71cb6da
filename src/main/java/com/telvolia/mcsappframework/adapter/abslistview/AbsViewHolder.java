/*
 * Caches the child views of one ListView or GridView row so that adapters look each view up by id
 * once per row and then reuse it. The holder stores itself in the row's tag; get returns that
 * stored holder when the list hands back a recycled row, and inflates a new row otherwise. Every
 * setter goes through getView, which does the memoised lookup, and returns the holder itself so
 * that calls can be chained in an adapter's convert.
 */
package com.telvolia.mcsappframework.adapter.abslistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row holder of the ListView/GridView adapters: keeps the row's views by id, stored in the row's
 * tag.
 */
public class AbsViewHolder {
    /**
     * Maps a view id to the view found under it. Because a null result is also stored, an id
     * missing from the layout is searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    public AbsViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        mConvertView = itemView;
        // get recognises a recycled row by this tag, so it must be set here; it replaces any tag
        // the inflated layout had on its root.
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView, or inflates layoutId into a new row.
     */
    public static AbsViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled row without a holder tag is not cast but replaced by a fresh inflation. A row
        // with a holder is reused whatever layout it was built from, so the list has to hand back
        // only rows of the same view type.
        if (convertView == null || !(convertView.getTag() instanceof AbsViewHolder)) {
            // attachToRoot is false, so the parent's LayoutParams are applied to the root view
            // while the list itself adds the row.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new AbsViewHolder(context, itemView, parent, position);
        }
        return (AbsViewHolder) convertView.getTag();
    }

    /**
     * The cast is not checked here: asking for a TextView on an ImageView id fails with a
     * ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public AbsViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public AbsViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public AbsViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Expects a color resource id and resolves it through the row's Resources; use
        // setTextColor for a ready ARGB value.
        view.setTextColor(mConvertView.getResources().getColor(textColorRes));
        return this;
    }

    public AbsViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public AbsViewHolder setVisible(int viewId, boolean visible) {
        // false uses GONE, so the hidden view also gives up its space in the layout; INVISIBLE is
        // never used.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AbsViewHolder setChecked(int viewId, boolean checked) {
        // The view under viewId must implement Checkable, such as a CheckBox; other types throw a
        // ClassCastException here.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public AbsViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Loads uri into the ImageView viewId with universal-image-loader.
     */
    public AbsViewHolder displayImage(int viewId, String uri, DisplayImageOptions options) {
        ImageView view = getView(viewId);
        // The universal-image-loader singleton must already be initialised with a configuration,
        // or displayImage throws. Reusing the same ImageView for a new uri replaces the earlier
        // load for that view.
        ImageLoader.getInstance().displayImage(uri, view, options);
        return this;
    }

    /**
     * Alias of displayImage with the same arguments and result.
     */
    public AbsViewHolder setImageUrl(int viewId, String uri, DisplayImageOptions options) {
        return displayImage(viewId, uri, options);
    }

    public AbsViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
