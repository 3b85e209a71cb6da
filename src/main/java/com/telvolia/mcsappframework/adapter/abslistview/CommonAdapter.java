/*
 * Binds a list of items to ListView or GridView rows that all use one layout. getView gets a
 * reused or newly inflated AbsViewHolder for the row and passes it, with the item at that
 * position, to the subclass's convert. The adapter keeps whatever list object it was given, so
 * edits to that list show once notifyDataSetChanged is called.
 */
package com.telvolia.mcsappframework.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over one row layout; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder = AbsViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(AbsViewHolder holder, T item, int position);

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Shows list from now on (the adapter keeps that list object).
     */
    public void setList(List<T> list) {
        // Keeps a reference to list, not a copy: later edits to that list show after the next
        // notifyDataSetChanged.
        mDatas = list;
        notifyDataSetChanged();
    }
}
