/*
 * Bundles the values that MCSTreeSelectorPopView.Build copies into the popup before inflating its
 * views. A null checkArray keeps the popup's empty default, while baseList is read with addAll.
 */
package com.telvolia.mcsappframework.dialog.TreeSelector;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public class SelectParams {
    public Context context;
    public SelectionListener listener;
    public SparseArray checkArray;
    /**
     * BaseNode的字段名为ID,int型
     */
    public Object node;
    public ArrayList baseList;
    //普通条目的颜色
    public int normalColor;
    //选中后条目的颜色
    public int selectedColor;

    /**
     * 至少需要选择的层级数，为0时不限制
     */
    public int minSelectCount;
    public boolean checkAll;
}
