/*
 * Adapts a list of items that all share one row layout to the slide list. The constructor
 * registers a single delegate that accepts every item and hands each row to the subclass's
 * convert, so the multi-type machinery of the parent adapter is used with exactly one type.
 */
package com.telvolia.mcsappframework.adapter.slidelistview;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.slidelistview.delegate.ItemViewDelegate;

import java.util.List;

/**
 * Adapter of a PullableSlideListView over one item layout inside one slide layout; subclasses
 * fill a row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, final int slideLayoutId, List<T> datas) {
        super(context, datas);
        // The delegate is registered in the constructor, so it is present before the adapter is
        // attached; because it accepts every item, getItemViewType is always 0.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public int getSlideLayoutId() {
                return slideLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder2 holder, T t, int position) {
                // The call is qualified with CommonAdapter.this because a plain convert here would
                // call the delegate's own convert and recurse forever.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder2 holder, T item, int position);
}
