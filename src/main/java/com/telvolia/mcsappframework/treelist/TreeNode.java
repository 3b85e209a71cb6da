package com.telvolia.mcsappframework.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形节点: a node of a TreeBuilder tree, linked to its parent by id.
 *
 * @param <T> 实体ID类型
 * @param <B> 父类ID类型
 */
public class TreeNode<T, B> {
    private final T id;
    private final B parentId;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private boolean isExpand;
    private int icon = -1;
    /** Whether TreeBuilder.flatten may expand the node. */
    public boolean expandable = true;
    /** Icons of an expanded and of a collapsed node with children. */
    public int iconExpand = -1, iconNoExpand = -1;

    public TreeNode(T id, B parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    public T getId() {
        return id;
    }

    public B getParentId() {
        return parentId;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * Whether the parent is expanded (false for a root).
     */
    public boolean isParentExpand() {
        return parent != null && parent.isExpand();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
