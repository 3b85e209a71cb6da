/*
 * Callback for a click on a tree node, with its adapter position.
 */
package com.telvolia.mcsappframework.treelist;

/**
 * 树形列表监听器
 */
public interface TreeListener {
    void onNodeClick(TreeNode node, int adapterPosition);
}
