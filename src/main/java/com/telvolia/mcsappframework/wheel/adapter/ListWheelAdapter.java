package com.telvolia.mcsappframework.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

/**
 * Items of a WheelView from a list: an item's text is the item itself when it is a
 * CharSequence, else the value of its getter get&lt;textData&gt;() (e.g. "Name" → getName()).
 */
public class ListWheelAdapter<T> {
    private final Context context;
    private final List<T> items;
    private final String textData;
    private int textSize = 18;

    public ListWheelAdapter(Context context, List<T> items, String textData) {
        this.context = context;
        this.items = items;
        this.textData = textData;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        T item = items.get(index);
        if (item == null)
            return "";
        if (item instanceof CharSequence || textData == null || textData.length() == 0)
            return item.toString();
        try {
            Object value = item.getClass().getMethod("get" + textData).invoke(item);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Text size in pixels.
     */
    public float getTextSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
    }
}
