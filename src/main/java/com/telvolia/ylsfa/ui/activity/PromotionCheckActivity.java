/*
 * Promotion-check screen on top of VisitCheckActivity: five dictionaries and the Promotion process
 * feed PromotionAdapter, which edits the entries copied from the work item. Save refuses while any
 * entry reports missing fields, and only photo results are handled.
 */
package com.telvolia.ylsfa.ui.activity;

import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.PromotionAdapter;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

import java.util.ArrayList;

/**
 * 促销检查：我品与竞品促销条目（PromotionAdapter），保存在当天本门店的拜访作业项中。
 */
public class PromotionCheckActivity extends VisitCheckActivity {
    private PromotionAdapter adapter;
    private ArrayList<VisitWorkItem_Promotion> promotions = new ArrayList<>();

    @Override
    protected String[] getDicTables() {
        // 促销类型、活动种类、我品品牌、竞品品牌、产品品类（Value 为品牌 ID）
        return new String[]{"VST_PromotionType", "VST_ActivityClassify", "VST_Brand", "VST_CompetitorBrand", "VST_PDTClassify"};
    }

    @Override
    protected String getProcessCode() {
        return "Promotion";
    }

    @Override
    protected void onReady() {
        if (workItem.getPromotions() != null)
            promotions.addAll(workItem.getPromotions());
        // Argument order differs from CheckDisplayActivity: the change callback comes before
        // address and staff code.
        adapter = new PromotionAdapter(this, promotions, dics.get(0), dics.get(1), dics.get(2), dics.get(3), dics.get(4),
                new TaskCallback<Void, VisitWorkItem_Promotion>() {
                    @Override
                    public Void todo(VisitWorkItem_Promotion item) {
                        // Any item change from the adapter just redraws the list.
                        adapter.notifyDataSetChanged();
                        return null;
                    }
                }, getAddress(), getStaffCode());
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void addItem(int brandType) {
        VisitWorkItem_Promotion promotion = new VisitWorkItem_Promotion();
        promotion.setBrandType(brandType);
        // New entries get only the brand type; other fields start unset.
        promotions.add(promotion);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String putItems() {
        // isFillComplete returns null when complete, otherwise the name of what is missing; the
        // first incomplete entry wins and workItem is left unchanged, e.g. two entries with the
        // second incomplete return the second's text.
        for (VisitWorkItem_Promotion promotion : promotions) {
            if (promotion.isFillComplete() != null)
                return promotion.isFillComplete();
        }
        workItem.setPromotions(promotions);
        return null;
    }

    @Override
    protected void onItemResult(int requestCode, String result, int position) {
        if (requestCode != PromotionAdapter.REQUEST_TAKEPHOTO)
            return;
        promotions.get(position).setPhotosGUID(appendGuid(promotions.get(position).getPhotosGUID(), result));
        adapter.notifyDataSetChanged();
    }
}
