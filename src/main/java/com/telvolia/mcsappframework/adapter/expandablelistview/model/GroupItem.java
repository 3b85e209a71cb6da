package com.telvolia.mcsappframework.adapter.expandablelistview.model;

import java.io.Serializable;

/**
 * Base of the group entities shown by the expandable CommonAdapter.
 */
public abstract class GroupItem<C> implements ChildrenProvider<C>, Serializable {
}
