/*
 * Shows a flat list in an ExpandableListView by grouping its items by their getGroupName. regroup
 * builds two parallel lists, one of group names and one of each group's items; every count and
 * lookup reads those lists, not the data list. The grouping happens once in the constructor and
 * again on each notifyDataSetChanged, so edits to the data list only show after that call.
 * Subclasses fill rows in convertGroup and convertChild, which receive the group name.
 */
package com.telvolia.mcsappframework.adapter.expandablelistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.GroupNameProvider;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ExpandableListView adapter over a flat list: items are grouped by getGroupName, groups in the
 * order their first item comes. The grouping is redone on notifyDataSetChanged.
 */
public abstract class GroupAdapter<C extends GroupNameProvider> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<C> mDatas;
    private final int groupLayoutId, childLayoutId;
    /**
     * groupNames and groupChilds run in parallel: the entry at index i of one belongs to the entry
     * at index i of the other, and regroup refills both together.
     */
    private final List<String> groupNames = new ArrayList<String>();
    private final List<List<C>> groupChilds = new ArrayList<List<C>>();

    public GroupAdapter(Context context, int groupLayoutId, int childLayoutId, List<C> datas) {
        mContext = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        mDatas = datas;
        // Grouping here lets counts be read straight after construction, before any
        // notifyDataSetChanged.
        regroup();
    }

    private void regroup() {
        // LinkedHashMap keeps the order in which names first appear. For items named [A, B, A, C]
        // the groups are A with the 1st and 3rd items, then B with the 2nd, then C with the 4th;
        // within a group the items keep their list order.
        Map<String, List<C>> groups = new LinkedHashMap<String, List<C>>();
        if (mDatas != null)
            for (C item : mDatas) {
                // Names are compared with equals, so equal strings merge into one group; a null
                // name is accepted as a map key and gathers all null-named items into a single
                // group.
                List<C> childs = groups.get(item.getGroupName());
                if (childs == null) {
                    childs = new ArrayList<C>();
                    groups.put(item.getGroupName(), childs);
                }
                childs.add(item);
            }
        // The final lists are cleared and refilled rather than replaced, so their contents always
        // match the latest grouping.
        groupNames.clear();
        groupChilds.clear();
        groupNames.addAll(groups.keySet());
        groupChilds.addAll(groups.values());
    }

    @Override
    public void notifyDataSetChanged() {
        // Regrouping must come before super, because the observers notified by super read the
        // counts straight away and would otherwise see the old groups.
        regroup();
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupChilds.get(groupPosition).size();
    }

    @Override
    public List<C> getGroup(int groupPosition) {
        // Returns the adapter's own child list for that group; any edit to it is lost at the next
        // regroup, which builds new lists from the data list.
        return groupChilds.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return groupChilds.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, groupLayoutId);
        // The group row gets its name and its whole child list, for example to show a count next
        // to the name.
        convertGroup(holder, groupPosition, groupNames.get(groupPosition), groupChilds.get(groupPosition), isExpanded);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, childLayoutId);
        convertChild(holder, groupPosition, groupNames.get(groupPosition), childPosition, getChild(groupPosition, childPosition), isLastChild);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    protected abstract void convertGroup(ViewHolder2 holder, int groupPosition, String groupName, List<C> childs, boolean isExpanded);

    protected abstract void convertChild(ViewHolder2 holder, int groupPosition, String groupName, int childPosition, C child, boolean isLastChild);
}
