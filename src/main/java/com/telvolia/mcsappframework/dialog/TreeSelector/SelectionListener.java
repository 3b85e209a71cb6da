package com.telvolia.mcsappframework.dialog.TreeSelector;

import android.util.SparseArray;

/**
 * result holds chosen nodes keyed by tab level. id belongs to the deepest chosen node.
 */
public interface SelectionListener<T> {
    /*
     * 回调选中的条目
     * @result 整套TAB已选中的节点
     * @title 完整的描述值
     * @id 最后一个选中节点的ID。有可能是选择的第二层级而不是第三层级
     **/

    void onItemChosen(SparseArray<T> result, String title, int id);
}
