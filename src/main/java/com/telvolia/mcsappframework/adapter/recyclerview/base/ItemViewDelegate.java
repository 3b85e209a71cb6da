package com.telvolia.mcsappframework.adapter.recyclerview.base;

/**
 * One item type of a RecyclerView MultiItemTypeAdapter: its layout, which items it shows, how it
 * fills an item.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
