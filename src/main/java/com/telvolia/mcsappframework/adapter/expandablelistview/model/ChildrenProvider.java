package com.telvolia.mcsappframework.adapter.expandablelistview.model;

import java.util.List;

/**
 * A group of an expandable CommonAdapter, holding its children.
 */
public interface ChildrenProvider<C> {

    List<C> getChilds();

    void setChilds(List<C> childs);
}
