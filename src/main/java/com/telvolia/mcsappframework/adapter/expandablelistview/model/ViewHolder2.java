/*
 * Row holder for the expandable adapters, built on AbsViewHolder. get reuses the holder stored in
 * a recycled row's tag or inflates a new row, without taking a row position. The setters ending in
 * 2 do the base class's work but return ViewHolder2, so chained calls keep this type, and two of
 * them add hint and image-resource setters.
 */
package com.telvolia.mcsappframework.adapter.expandablelistview.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;

/**
 * Group and child row holder of the expandable adapters.
 */
public class ViewHolder2 extends AbsViewHolder {

    public ViewHolder2(Context context, View itemView, ViewGroup parent, int position) {
        super(context, itemView, parent, position);
    }

    public static ViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A row tagged with a plain AbsViewHolder is not a ViewHolder2, so it is not reused and a
        // new row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder2))
            return new ViewHolder2(context, LayoutInflater.from(context).inflate(layoutId, parent, false), parent, 0);
        return (ViewHolder2) convertView.getTag();
    }

    public ViewHolder2 setText2(int viewId, CharSequence text) {
        setText(viewId, text);
        return this;
    }

    public ViewHolder2 setHint2(int viewId, CharSequence hint) {
        // The hint only shows while the TextView's text is empty.
        TextView view = getView(viewId);
        view.setHint(hint);
        return this;
    }

    public ViewHolder2 setTextColor2(int viewId, int textColor) {
        setTextColor(viewId, textColor);
        return this;
    }

    public ViewHolder2 setChecked2(int viewId, boolean checked) {
        setChecked(viewId, checked);
        return this;
    }

    public ViewHolder2 setVisibility2(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }

    /**
     * Sets the image from a drawable resource id; for a uri use displayImage from the base class.
     */
    public ViewHolder2 setImageResource2(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder2 setOnClickListener2(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
        return this;
    }
}
