/*
 * Shows a list in one ListView where each row may use a different layout. Delegates are added in
 * order, and a delegate's index in that order is the row's view type: getItemViewType asks each
 * delegate in turn, and getView uses the chosen one for both the layout to inflate and the convert
 * that fills the row. All delegates must be added before the adapter is set on the ListView.
 */
package com.telvolia.mcsappframework.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvolia.mcsappframework.adapter.abslistview.delegate.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter with one row layout per delegate; a row takes the first delegate whose
 * isForViewType accepts it.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * The index of a delegate is its view type, so delegates should only be appended, never
     * reordered or removed, once rows exist.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<ItemViewDelegate<T>>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this count when the adapter is set and requires at least one type; the
        // floor of 1 covers an adapter that has no delegates yet.
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the index of the first delegate that accepts the item. With delegates [A, B]
        // where both accept, the type is 0; if none accept, an IllegalArgumentException is thrown.
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++)
            if (delegates.get(i).isForViewType(item, position))
                return i;
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only passes a convertView of the same view type, so a reused holder was
        // inflated from this delegate's layout.
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        AbsViewHolder holder = AbsViewHolder.get(mContext, convertView, parent, delegate.getItemViewLayoutId(), position);
        delegate.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
