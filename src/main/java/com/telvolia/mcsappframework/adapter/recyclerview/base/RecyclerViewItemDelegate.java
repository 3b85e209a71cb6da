package com.telvolia.mcsappframework.adapter.recyclerview.base;

/**
 * An ItemViewDelegate over items of any type (raw), for delegates added to adapters of different
 * item types.
 */
@SuppressWarnings("rawtypes")
public interface RecyclerViewItemDelegate extends ItemViewDelegate {
}
