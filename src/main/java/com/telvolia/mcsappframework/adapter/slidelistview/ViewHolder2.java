/*
 * Builds or reuses a slide list row. A row is a SlideView inflated from the slide layout, with the
 * item layout inflated into it as its content. The three suffixed setters forward to the inherited
 * setters and return this holder, so a chain of calls stays typed as ViewHolder2.
 */
package com.telvolia.mcsappframework.adapter.slidelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;

/**
 * Row holder of the slide adapters: the row is a SlideView (from the slide layout) holding the
 * item layout as its content; getConvertView returns that SlideView.
 */
public class ViewHolder2 extends AbsViewHolder {

    public ViewHolder2(Context context, View itemView, ViewGroup parent, int position) {
        super(context, itemView, parent, position);
    }

    public static ViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId, int slideLayoutId, int position) {
        // A convertView is reused only if its tag is a ViewHolder2; a null view, or one whose tag
        // is anything else, gets a freshly inflated row instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder2)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The slide layout's root must be a SlideView, or this cast throws ClassCastException.
            SlideView slideView = (SlideView) inflater.inflate(slideLayoutId, parent, false);
            // The item layout is inflated against slideView only to get its layout params; it is
            // not attached there but handed to setContentView.
            slideView.setContentView(inflater.inflate(layoutId, slideView, false));
            return new ViewHolder2(context, slideView, parent, position);
        }
        return (ViewHolder2) convertView.getTag();
    }

    public ViewHolder2 setText3(int viewId, CharSequence text) {
        setText(viewId, text);
        return this;
    }

    public ViewHolder2 setTextColor3(int viewId, int textColor) {
        setTextColor(viewId, textColor);
        return this;
    }

    public ViewHolder2 setOnClickListener3(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
        return this;
    }
}
