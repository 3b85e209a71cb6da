package com.telvolia.mcsappframework.adapter.expandablelistview.model;

/**
 * An item of a flat list that GroupAdapter puts under the group of this name.
 */
public interface GroupNameProvider {

    String getGroupName();
}
