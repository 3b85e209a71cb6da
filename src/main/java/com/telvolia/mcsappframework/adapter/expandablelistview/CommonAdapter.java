/*
 * Shows a list of groups, each carrying its own child list, in an ExpandableListView. Counts and
 * items are read on every call through the group's getChilds, so nothing is cached: after
 * refilling the caller's list or a group's children, calling notifyDataSetChanged shows the new
 * state. Rows come from ViewHolder2.get, and the subclass fills them in convertGroup and
 * convertChild, which also receive the group object.
 */
package com.telvolia.mcsappframework.adapter.expandablelistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.ChildrenProvider;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;

import java.util.List;

/**
 * ExpandableListView adapter over a list of groups that hold their children; it keeps the
 * caller's list, so refilling it and calling notifyDataSetChanged shows the new groups.
 */
public abstract class CommonAdapter<G extends ChildrenProvider<C>, C> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<G> mDatas;
    private final int groupLayoutId, childLayoutId;

    public CommonAdapter(Context context, int groupLayoutId, int childLayoutId, List<G> datas) {
        mContext = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getChilds returns null is shown with no children, so getChild is never
        // called for it.
        List<C> childs = mDatas.get(groupPosition).getChilds();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        // Valid only for child positions below getChildrenCount; the list view asks for nothing
        // beyond that.
        return mDatas.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, so they shift when the data changes;
        // hasStableIds returning false tells the list view not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row tagged with a ViewHolder2 is reused as it is; the layout id is used only
        // when a new row has to be inflated.
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, groupLayoutId);
        convertGroup(holder, groupPosition, getGroup(groupPosition), isExpanded);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, childLayoutId);
        convertChild(holder, groupPosition, getGroup(groupPosition), childPosition, getChild(groupPosition, childPosition), isLastChild);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the ExpandableListView's OnChildClickListener;
        // with false they would not be delivered.
        return true;
    }

    protected abstract void convertGroup(ViewHolder2 holder, int groupPosition, G group, boolean isExpanded);

    protected abstract void convertChild(ViewHolder2 holder, int groupPosition, G group, int childPosition, C child, boolean isLastChild);
}
