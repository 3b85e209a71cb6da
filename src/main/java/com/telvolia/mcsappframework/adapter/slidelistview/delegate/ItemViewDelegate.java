package com.telvolia.mcsappframework.adapter.slidelistview.delegate;

import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;

/**
 * One row type of a slide MultiItemTypeAdapter: its item layout, its slide layout (the SlideView
 * with the actions revealed by a swipe), which items it shows, how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    int getSlideLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder2 holder, T item, int position);
}
