/*
 * Shows the inspect results of a VisitWorkItem from the intent with the XL product adapter, one
 * row per result, plus the sum of all detail fill values. beforeSetViews checks for results and
 * builds the rows and the total; setViews shows them. The screen finishes early when there is
 * nothing to show.
 */
package com.telvolia.ylsfa.ui.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DoubleUtils;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.adapter.ProductDP_XLAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class Vst_InspectTemplate2_XL_DPActivity  extends BaseActivity {

    private ListView lv_product;
    private ProductDP_XLAdapter adapter;
    private ArrayList<DicDataItem> dicDataItems = new ArrayList<>();
    private VisitWorkItem item;
    private LinearLayout ll_Count;
    private TextView tvCount;
    private double Count;
    private String Params2 =  "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate2_xl;
    }

    @Override
    protected void findViews() {
        lv_product = (ListView)findViewById(R.id.lv_product);
        ll_Count = getView(R.id.ll_Count);
        tvCount = getView(R.id.tv_Count);
    }

    @Override
    protected void beforeSetViews() {
        item=(VisitWorkItem) getIntent().getSerializableExtra("VisitWorkItem");
        Params2 = getIntent().getStringExtra("Params2");
        // The inherited setViews flag is cleared on early exit, so setViews does not read a null
        // item.
        if (item==null||item.getInspectResults().size()==0){
            showMsg("没有纪录！");
            finish();
            setViews = false;
            return;
        }
        for (InspectResult result:item.getInspectResults()) {
            // One row per result, keyed and labelled by its first detail, so every result needs at
            // least one detail.
            DicDataItem dic = new DicDataItem(result.getItems().get(0).getDim2KeyID(),result.getItems().get(0).getDim2KeyText());
            dic.setResult(result);
            dicDataItems.add(dic);
        }
        adapter = new ProductDP_XLAdapter(this,R.layout.item_product_child_xl,dicDataItems);
        for (InspectResult result:item.getInspectResults()) {
            for (InspectResult_Detail detail:result.getItems()) {
                // The sum covers every detail of every result and starts from the field's default
                // of 0.0.
                Count = DoubleUtils.add2(NumberUtils.toDouble(detail.getFillValue()),Count);
            }
        }
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(item.getInspectResults().get(0).getInspectTemplateName());
        findViewById(R.id.navBack).setOnClickListener(this);
        if (dicDataItems.size()>0){
            lv_product.setAdapter(adapter);
        }
        // The total is always written here; ll_Count's visibility is left to the layout, unlike
        // the non-XL screen, where it depends on Params2.
        tvCount.setText("合计:"+Count);
    }
}
