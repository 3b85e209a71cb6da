/*
 * Holds the views of one RecyclerView item so an adapter can fill them by id without searching the
 * layout again on each bind. getView searches the item's view once per id and caches the result,
 * and the chainable setters all go through it. The holder also records which TextViews it has
 * already given a TextWatcher, so a holder that is bound again does not stack a second watcher on
 * the same field.
 */
package com.telvolia.mcsappframework.adapter.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView holder: keeps the item's views by id and the text fields it has given a
 * TextWatcher.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id. A failed lookup is stored as null, and SparseArray.get also returns
     * null for a missing key, so an id that is not in the layout is searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final List<TextView> watchedViews = new ArrayList<TextView>();
    private final View mConvertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params; RecyclerView
     * attaches the item itself, and adding a view that already has a parent throws.
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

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

    /**
     * Whether the item's layout holds a view with this id.
     */
    public boolean IsContainView(int viewId) {
        return getView(viewId) != null;
    }

    /**
     * Each setter returns this so calls chain, e.g. holder.setText(id, "a").setVisible(id2,
     * false).
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes up no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public boolean haveTextChangedListener(TextView view) {
        // contains uses equals, which View does not override, so this matches only the same view
        // instance.
        return watchedViews.contains(view);
    }

    /**
     * Adds watcher to view and remembers it, so a rebound holder adds it only once.
     */
    public void setTextChangedListener(TextView view, TextWatcher watcher) {
        view.addTextChangedListener(watcher);
        watchedViews.add(view);
    }
}
