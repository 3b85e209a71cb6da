/*
 * RecyclerView adapter where each item may use its own layout, chosen through delegates. The index
 * of the first delegate whose isForViewType accepts an item is its view type; onCreateViewHolder
 * uses that index to pick the layout, and onBindViewHolder uses the holder's recorded type to pick
 * the convert. Delegates must be added before items are shown, and only appended.
 */
package com.telvolia.mcsappframework.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one item layout per delegate; an item takes the first delegate whose
 * isForViewType accepts it.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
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
    public int getItemViewType(int position) {
        // Checks delegates in the order they were added; with none matching it throws an
        // IllegalArgumentException instead of returning a type.
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++)
            if (delegates.get(i).isForViewType(item, position))
                return i;
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the delegate index returned by getItemViewType.
        return ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type the holder was created with selects the delegate, so the convert that runs
        // always matches the inflated layout.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Refills the adapter's own list with list's items (delegates built over that list see
     * them), then redraws.
     */
    public void setList(List<T> list) {
        // Copies the items into the adapter's own list rather than keeping list, so delegates or
        // callers holding mDatas see the new items. When list is mDatas it only redraws, since
        // clearing first would empty both. list must not be null.
        if (list != mDatas) {
            if (mDatas == null)
                mDatas = new ArrayList<T>();
            mDatas.clear();
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
