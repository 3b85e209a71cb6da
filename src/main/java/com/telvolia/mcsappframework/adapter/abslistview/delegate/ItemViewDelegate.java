package com.telvolia.mcsappframework.adapter.abslistview.delegate;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it shows, how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(AbsViewHolder holder, T item, int position);
}
