/*
 * Display-check screen on top of VisitCheckActivity: it names six dictionary tables and the
 * DisplayCheck process, and once the base class reports everything loaded it copies the saved
 * entries into a local list that CheckDisplayAdapter edits in place. Add buttons append blank
 * entries, activity results fill photo GUIDs or equipment codes by position, and save hands the
 * whole list back to the work item.
 */
package com.telvolia.ylsfa.ui.activity;

import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.CheckDisplayAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.ArrayList;

/**
 * 陈列检查：我品与竞品陈列条目（CheckDisplayAdapter），保存在当天本门店的拜访作业项中。
 */
public class CheckDisplayActivity extends VisitCheckActivity {
    private CheckDisplayAdapter adapter;
    private ArrayList<VisitWorkItem_DisplayCheck> checks = new ArrayList<>();

    @Override
    protected String[] getDicTables() {
        // 陈列类型、我品品牌、竞品品牌、产品品类（Value 为品牌 ID）、陈列规格、设备纯净度
        return new String[]{"VST_DisplayType", "VST_Brand", "VST_CompetitorBrand", "VST_PDTClassify", "VST_DisplayLevel", "VST_EquipmentPurity"};
    }

    @Override
    protected String getProcessCode() {
        return "DisplayCheck";
    }

    @Override
    protected void onReady() {
        if (workItem.getDisplayChecks() != null)
            checks.addAll(workItem.getDisplayChecks());
        ArrayList<CharSequence> purities = new ArrayList<>();
        // Index 5, equipment purity, reaches the adapter as display names only; indexes 0 to 4 go
        // as full dictionary items in getDicTables order.
        for (DicDataItem item : dics.get(5))
            purities.add(item.getName());
        adapter = new CheckDisplayAdapter(this, checks, dics.get(0), dics.get(1), dics.get(2), dics.get(3), dics.get(4), purities,
                getAddress(), getStaffCode(), new TaskCallback<Void, VisitWorkItem_DisplayCheck>() {
                    @Override
                    public Void todo(VisitWorkItem_DisplayCheck item) {
                        // null：条目类型或品牌已改；非 null：条目已从列表删除。两种都重画
                        adapter.notifyDataSetChanged();
                        return null;
                    }
                });
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void addItem(int brandType) {
        VisitWorkItem_DisplayCheck check = new VisitWorkItem_DisplayCheck();
        check.setBrandType(brandType);
        // New entries default to the first display type; an empty display-type dictionary leaves
        // it unset.
        if (dics.get(0).size() > 0)
            check.setDisplayType(dics.get(0).get(0).getID());
        checks.add(check);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String putItems() {
        workItem.setDisplayChecks(checks);
        // Null means complete, so saving here never stops for an unfilled entry.
        return null;
    }

    @Override
    protected void onItemResult(int requestCode, String result, int position) {
        // Photo results add another GUID to the entry, scan results replace the equipment code,
        // and other codes only redraw.
        if (requestCode == CheckDisplayAdapter.REQUEST_TAKEPHOTO)
            checks.get(position).setPhotosGUID(appendGuid(checks.get(position).getPhotosGUID(), result));
        else if (requestCode == CheckDisplayAdapter.REQUEST_QCODE)
            checks.get(position).setEquipmentCode(result);
        adapter.notifyDataSetChanged();
    }
}
