/*
 * Turns a flat list of tree nodes into a display list and then picks the rows to show. flatten
 * links each node to its parent by comparing ids pairwise, takes the nodes that report isRoot, and
 * walks each one depth first, marking expandable nodes as expanded down to a given level.
 * collectUpdated keeps only roots and nodes whose parent reports expanded, and refreshes their
 * icons. Both work by mutating the shared TreeNode objects in place, so collectUpdated sees the
 * links and expand flags that flatten set.
 */
package com.telvolia.mcsappframework.treelist;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 树形列表业务类
 */
public class TreeBuilder {

    /**
     * 获取展开所有节点的集合
     *
     * @param source 原始数据集合
     * @param deep   需要展开的层级
     * @return 展开后的数据集合
     */
    public static List<TreeNode> flatten(List<TreeNode> source, int deep) {
        source = linkParents(source);
        List<TreeNode> roots = getRoots(source);
        List<TreeNode> visibles = new ArrayList<>();
        for (TreeNode node : roots) {
            // Roots start at level 1, and each node is appended before its children, so every
            // parent comes before its subtree in the result.
            addVisible(visibles, node, deep, 1);
        }
        return visibles;
    }

    /**
     * 获取有效的展开节点集合
     *
     * @param nodes 原始数据集合
     * @return 展开的数据集合
     */
    public static List<TreeNode> collectUpdated(List<TreeNode> nodes) {
        List<TreeNode> updated = new ArrayList<>();
        for (TreeNode node : nodes) {
            // A node is kept only when isRoot or isParentExpand holds, and only the kept nodes get
            // their icon refreshed.
            if (node.isRoot() || node.isParentExpand()) {
                updateIcon(node);
                updated.add(node);
            }
        }
        return updated;
    }

    /**
     * 将一级数据关联为树形结构存储
     *
     * @param nodes 一级数据集合
     * @return 树形节点集合
     */
    private static List<TreeNode> linkParents(List<TreeNode> nodes) {
        // Each pair is compared once (j > i) but checked in both directions, so a parent may come
        // before or after its child in the list. Children still end up in list order: child,
        // parent, child gives the two children in that order.
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode a = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                TreeNode b = nodes.get(j);
                // Ids of every type are matched by value with equals (boxed ids too).
                if (b.getParentId() instanceof String) {
                    if (b.getParentId().equals(a.getId())) {
                        a.getChildren().add(b);
                        b.setParent(a);
                    } else if (b.getId().equals(a.getParentId())) {
                        b.getChildren().add(a);
                        a.setParent(b);
                    }
                } else {
                    if (Objects.equals(b.getParentId(), a.getId())) {
                        a.getChildren().add(b);
                        b.setParent(a);
                    } else if (Objects.equals(b.getId(), a.getParentId())) {
                        b.getChildren().add(a);
                        a.setParent(b);
                    }
                }
            }
        }
        return nodes;
    }

    /**
     * 获取根节点集合
     *
     * @param nodes 包含所有节点的集合
     * @return 根节点集合
     */
    private static List<TreeNode> getRoots(List<TreeNode> nodes) {
        List<TreeNode> roots = new ArrayList<>();
        for (TreeNode node : nodes) {
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }

    /**
     * 迭代添加子项目节点
     *
     * @param visibles 用于显示的数据集合
     * @param root     当前节点
     * @param deep     要展开的层数
     * @param current  当前处于第几层
     * @param <T>      实体ID类型
     * @param <B>      父类ID类型
     */
    private static <T, B> void addVisible(List<TreeNode> visibles, TreeNode<T, B> root, int deep, int current) {
        visibles.add(root);
        // Expansion is only ever switched on here. With deep 2, expandable nodes on levels 1 and 2
        // are expanded and level 3 keeps its flag; with deep 0 nothing is expanded.
        if (root.expandable && deep >= current) root.setExpand(true);
        // Recursion enters the children of every non-leaf node whatever its expand state, so
        // collapsed subtrees are still listed.
        if (!root.isLeaf()) {
            for (int i = 0; i < root.getChildren().size(); i++) {
                TreeNode child = root.getChildren().get(i);
                addVisible(visibles, child, deep, current + 1);
            }
        }
    }

    /**
     * 根据当前节点的展开状态更新图标
     *
     * @param node 树形节点
     */
    private static void updateIcon(TreeNode node) {
        // A node with no children gets -1 as its icon, whatever its expand flag.
        if (node.getChildren().size() > 0 && node.isExpand()) {
            node.setIcon(node.iconExpand);
        } else if (node.getChildren().size() > 0 && !node.isExpand()) {
            node.setIcon(node.iconNoExpand);
        } else {
            node.setIcon(-1);
        }
    }
}
