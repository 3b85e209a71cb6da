/*
 * Shows a full-screen popup for picking a path down a tree, with one TabLayout tab per level and a
 * ListView of the nodes at the level being viewed. Nodes are plain objects read by reflection
 * through getName, getID and getChildren(TaskCallback), which hands a child list to the callback.
 * check_array maps each tab position to the node chosen there. Clicking an item stores that node,
 * renames its tab and loads its children, while tapping an earlier tab reloads that level. Build
 * must run first; the confirm button reports the chosen nodes, the joined names and the deepest ID
 * to a SelectionListener.
 */
package com.telvolia.mcsappframework.dialog.TreeSelector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class MCSTreeSelectorPopView<T> extends PopupWindow implements View.OnClickListener {
    /**
     * One tab per level; a tab titled pleaseSelect is a level still waiting for a choice.
     */
    TabLayout tl_TabLayout;
    TreeAdaper adaper;

    //普通条目的颜色
    int listTextNormalColor = Color.BLACK;
    //选中后条目的颜色
    int listTextSelectedColor = Color.RED;

    //选取时的回调函数
    private SelectionListener mListener;
    private Context mContext;

    private T baseNode;

    /**
     * 适配器绑定数据源，用于当前整套继承绑定,不对外
     */
    ArrayList<T> node_list;
    /**
     * 内存绑定数据源，存储了第一层级，用于回退等逻辑，不对外
     */
    ArrayList<T> base_list;
    private ListView lv_List;
    /**
     * True when the last clicked node turned out to have children, false when a load came back
     * empty. onClick reads it together with isCheckAll.
     */
    boolean isNext;
    /**
     * Minimum number of chosen levels that confirm accepts; zero or less turns the check off.
     */
    private int minSelectCount;

    public MCSTreeSelectorPopView() {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(ResourceStyles.AnimBottom);
        node_list = new ArrayList<>();
        base_list = new ArrayList<>();
    }

    /**
     * Call once before showing. It copies the params and appends baseList to both lists, then init
     * inflates the views and builds the tabs. checkArray replaces the empty default only when it
     * is not null.
     */
    public void Build(SelectParams params) {
        minSelectCount = params.minSelectCount;
        listTextNormalColor = params.normalColor;
        listTextSelectedColor = params.selectedColor;
        if (params.checkArray != null)
            this.check_array = params.checkArray;
        baseNode = (T) params.node;
        base_list.addAll(params.baseList);
        node_list.addAll(params.baseList);
        mContext = params.context;
        mListener = params.listener;
        isCheckAll = params.checkAll;
        init(mContext);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.widget_treeselector, null);
        setContentView(rootView);
        rootView.findViewById(ViewIds.tv_Sure).setOnClickListener(this);
        lv_List = (ListView) rootView.findViewById(ViewIds.lv_list);
        lv_List.setOnItemClickListener(itemClickListener);
        // The adapter wraps node_list itself, so later code changes level by clearing and
        // refilling that list and calling notifyDataSetChanged.
        adaper = new TreeAdaper(context, LayoutIds.list_text_item, node_list);
        lv_List.setAdapter(adaper);
        tl_TabLayout = (TabLayout) rootView.findViewById(ViewIds.tl_TabLayout);


        // With no first-level list given, the root's children are loaded into base_list. They are
        // also shown only when at most one level is preselected, because deeper preselections fill
        // the list below.
        if (base_list.size() == 0 && baseNode != null) {
            getchild_init(baseNode, check_array.size() <= 1);
        }


        // Example: preselected {0:A, 1:B, 2:C} gives tabs A, B and C with C selected, and
        // getchild(B, true) lists B's children and scrolls to C.
        if (check_array.size() > 0) {
            for (int i = 0; i < check_array.size(); i++) {
                tl_TabLayout.addTab(
                        tl_TabLayout.newTab().setText(getInvokeFiled(check_array.get(i), "Name").toString()),
                        //是否为最后
                        i == check_array.size() - 1
                );
            }
            if (check_array.size() > 1) {
                getchild(check_array.get(check_array.size() - 2), true);
            }
        } else {
            tl_TabLayout.addTab(tl_TabLayout.newTab().setText(pleaseSelect), true);
        }
        // The listener is attached only after the first tabs exist, so selecting them during setup
        // does not start any reloads.
        tl_TabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

//ListView item点击事件
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // A click on a level that already has a choice (its tab is not the placeholder) first
        // drops every later tab and its stored node. The clicked node is then stored under the
        // current tab position, and loading its children renames the tab.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //点过首位置的，需要将后置清空
            if (!pleaseSelect.equals(tl_TabLayout.getTabAt(tl_TabLayout.getSelectedTabPosition()).getText()))
                tabLayoutRemoveAfter(tl_TabLayout.getSelectedTabPosition() + 1);
            //更新check_array

            check_array.append(tl_TabLayout.getSelectedTabPosition(), node_list.get(position));
            //获取子级
            getchild(node_list.get(position), false);


        }
    };

//TabLayout点击后的事件
    OnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        // Tab 0 shows base_list again. A later tab lists the children of the node chosen one level
        // up, keeps the tab names (isChecked is true) and scrolls to that level's choice.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The first tab's placeholder has nothing to load.
            if (!pleaseSelect.equals(tab.getText()) || tab.getPosition() > 0)
                if (tab.getPosition() == 0) {
                    node_list.clear();
                    node_list.addAll(base_list);
                    adaper.notifyDataSetChanged();
                    smoothScrollToPosition(0);
                } else {
                    if (check_array != null && check_array.size() >= tab.getPosition() - 1)
                        getchild(check_array.get(tab.getPosition() - 1), true);
                }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    //暂存已经选取的Node的修改区域
    SparseArray<T> check_array = new SparseArray<>();


    /**
     * 移除下一层，并且刷新界面，同时删除掉后面层的选中TAG
     *
     */
    final void tabLayoutRemoveAfter(int position) {
        // Runs from the last tab down so that a removal does not shift indexes still to visit;
        // check_array keys match tab positions. Example: four tabs and position 2 remove tabs 3
        // and 2, and keys 3 and 2.
        for (int i = tl_TabLayout.getTabCount() - 1; i >= position; i--) {
            tl_TabLayout.removeTabAt(i);
            check_array.remove(i);
        }
    }

    /**
     * 加载节点的子级到列表
     * 1、监听了ListView的点击事件后，将节点名称填充至被选中的TAB
     * 2、重新选中已有层级时，只刷新列表并滚动到已选项
     *
     * @param node      父级节点
     * @param isChecked 是否为重新选中已有层级，为true时不修改TAB名称
     */
    final void getchild(T node, final boolean isChecked) {
        // Nodes need public getName and getChildren(TaskCallback). If either is missing, the
        // exception is printed and the list stays as it was.
        final Class cls = node.getClass();
        try {
            Object value = cls.getMethod("getName").invoke(node);
            String name = value == null ? "" : value.toString();
            //当按下老选中的层级，就不改变名字，需要保留此层级被选中的值
            if (!isChecked)
                tl_TabLayout.getTabAt(tl_TabLayout.getSelectedTabPosition()).setText(name);
            TaskCallback callback = new TaskCallback() {
                @Override
                public Object todo(Object arg0) {
                    return onNextLoaded((List) arg0);
                }

                public Void onNextLoaded(List list) {

                    // An empty child list leaves the current level on screen, so the clicked node
                    // stays visible with its mark, and isNext false records it as a leaf.
                    if (list.size() > 0) {
                        if (!isChecked)
                            isNext = true;
                        node_list.clear();
                        node_list.addAll(list);
                        //最后的状态、未选中旧层级、添加选择Tab
                        if (tl_TabLayout.getTabCount() - 1 == tl_TabLayout.getSelectedTabPosition() && !isChecked) {
                            // When the current tab is the last one and this came from a click, a
                            // new placeholder tab is added and selected. The listener is detached
                            // meanwhile so that this selection does not run tabSelectedListener.
                            tl_TabLayout.removeOnTabSelectedListener(tabSelectedListener);
                            tl_TabLayout.addTab(tl_TabLayout.newTab().setText(pleaseSelect), true);
                            tl_TabLayout.addOnTabSelectedListener(tabSelectedListener);
                        }

                    } else {
                        isNext = false;
                    }
                    adaper.notifyDataSetChanged();
                    if (isChecked)
                        smoothScrollToPosition(tl_TabLayout.getSelectedTabPosition());

                    return null;
                }
            };
            cls.getMethod("getChildren", TaskCallback.class).invoke(node, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只执行一次,用于初始化已经选择的多个层级的加载
     */
    private void getchild_init(T node, final boolean loadSubNode) {
        // Unlike getchild, it never touches the tabs, and an empty child list leaves base_list
        // unchanged.
        final Class cls = node.getClass();
        try {
            TaskCallback callback = new TaskCallback() {
                @Override
                public Object todo(Object arg0) {
                    return onChildrenLoaded((List) arg0);
                }

                public Void onChildrenLoaded(List list) {

                    if (list.size() > 0) {
                        base_list.clear();
                        base_list.addAll(list);
                        if (loadSubNode) {
                            node_list.clear();
                            node_list.addAll(list);
                            adaper.notifyDataSetChanged();
                            smoothScrollToPosition(0);
                        }
                    }
                    return null;
                }
            };
            cls.getMethod("getChildren", TaskCallback.class).invoke(node, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scrolls to the item whose getID equals that of the node stored for level pos, and does
     * nothing when check_array has no more than pos entries. Items whose ID fails to parse are
     * skipped, the last match wins and no match scrolls to 0. Example: stored ID 7 and list IDs 3,
     * 7, 9 scroll to index 1.
     */
    final void smoothScrollToPosition(int pos) {
        int temp = 0;
        if (check_array.size() > pos) {
            for (int i = 0; i < node_list.size(); i++) {
                try {
                    int check_id = Integer.parseInt(getInvokeFiled(check_array.get(pos), "ID").toString());
                    int list_id = Integer.parseInt(getInvokeFiled(node_list.get(i), "ID").toString());
                    if (check_id == list_id)
                        temp = i;
                } catch (Exception ignored) {
                }
            }
            lv_List.smoothScrollToPosition(temp);
        }
    }

    class TreeAdaper extends CommonAdapter {

        /**
         * @param context  上下文
         * @param layoutId 适配的Item布局
         */
        public TreeAdaper(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(AbsViewHolder holder, Object item, int position) {
            // The color is reset first because rows are reused. The mark and selected color then
            // go to any item whose name text equals that of the node stored for the selected tab.
            String name = "";
            //设置初始颜色
            holder.setTextColor(ViewIds.tv, listTextNormalColor);
            Object value = getInvokeFiled((T) item, "Name");
            if (value != null) {
                name = String.valueOf(value);
                holder.setText(ViewIds.tv, name);
            }
            if (check_array != null && check_array.size() > tl_TabLayout.getSelectedTabPosition()) {
                //判断当前所选有没有被用户选中,选中的修改颜色及增加标记
                boolean isChecked = false;
                Object tempOBJ = getInvokeFiled(check_array.get(tl_TabLayout.getSelectedTabPosition()), "Name");
                if (tempOBJ != null && tempOBJ.toString().equals(name)) {
                    name += " ✓";
                    isChecked = true;
                }
                holder.setText(ViewIds.tv, name);
                holder.setTextColor(ViewIds.tv, isChecked ? listTextSelectedColor : listTextNormalColor);

            }

        }
    }

    //确认选中
    @Override
    public void onClick(View v) {

        // Example: with checkAll set and the last choice still having children, confirm shows a
        // message and the popup stays open.
        if (isCheckAll && isNext) {
            //要求必须确认至末级
            MessageUtils.showMessage("请精确到最后一层级");
        } else {
            int selected = check_array.size();
            // With minSelectCount 2 and one level chosen, a message is shown and nothing is
            // reported.
            if (minSelectCount > 0 && selected < minSelectCount) {
                //不要求必须确认到最后一级，至少需要minSelectCount级
                MessageUtils.showMessage("至少需要选择至第" + minSelectCount + "层级");
            } else {
                if (selected > 0 && mListener != null) {
                    // selected - 1 is read as the key of the deepest level. A null ID closes the
                    // popup without calling the listener. A non-numeric ID makes parseInt throw,
                    // which is ignored, and the popup still closes.
                    Object id_check = getInvokeFiled(check_array.get(selected - 1), "ID");
                    if (id_check == null) {
                        dismiss();
                        return;
                    }
                    try {
                        int id = Integer.parseInt(id_check.toString());
                        mListener.onItemChosen(check_array, getFullName(), id);
                    } catch (Exception ignored) {
                    }
                }
                dismiss();
            }
        }
    }

    /**
     * Joins the tab titles with no separator and skips the placeholder; tabs North, East and a
     * placeholder give NorthEast.
     */
    private String getFullName(){
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < tl_TabLayout.getTabCount(); i++) {
            if(!pleaseSelect.equals(tl_TabLayout.getTabAt(i).getText())){
                value.append(tl_TabLayout.getTabAt(i).getText());
            }
        }
        return value.toString();
    }
    private int sureTextColor = Color.BLACK;

    /**
     * Calls the public no-argument method named "get" plus conditionName, so "Name" reads
     * getName(). A missing method or a failing call prints the stack trace and returns null.
     */
    final Object getInvokeFiled(T model, String conditionName) {
        Class cls = model.getClass();
        Object Obj = null;
        try {
            Obj = cls.getMethod("get" + conditionName).invoke(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Obj;
    }

    /**
     * Title for a level with no choice yet; comparisons against it tell empty tabs from chosen
     * ones.
     */
    private final String pleaseSelect = "请选择";
    private boolean isCheckAll = false;
}
