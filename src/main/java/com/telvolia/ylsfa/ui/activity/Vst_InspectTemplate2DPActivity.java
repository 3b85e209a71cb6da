/*
 * Shows the inspect results of a VisitWorkItem passed in the intent as a read-only list, one row
 * per result, and a total of every detail's fill value. beforeSetViews reads the extras, builds
 * the rows and the total, or finishes at once when there are no results; setViews then fills the
 * title, the list and the total.
 */
package com.telvolia.ylsfa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DoubleUtils;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.adapter.ProductDPAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class Vst_InspectTemplate2DPActivity  extends BaseActivity {

    private ListView lv_product;
    private ProductDPAdapter adapter;
    private ArrayList<DicDataItem> dicDataItems = new ArrayList<>();
    private VisitWorkItem item;
    private LinearLayout ll_date,ll_Count;
    private TextView tvCount;
    private double Count;
    private String Params2 =  "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate2;
    }

    @Override
    protected void findViews() {
        lv_product = (ListView)findViewById(R.id.lv_product);
        ll_date = getView(R.id.ll_date);
        ll_Count = getView(R.id.ll_Count);
        tvCount = getView(R.id.tv_Count);
    }

    @Override
    protected void beforeSetViews() {
        // The layout is shared with other screens, so the search and inventory sections are hidden
        // here and only the product list is shown.
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        findViewById(R.id.dl_checkinventory).setVisibility(View.GONE);
        findViewById(R.id.lv_product).setVisibility(View.VISIBLE);
        item=(VisitWorkItem) getIntent().getSerializableExtra("VisitWorkItem");
        Params2 = getIntent().getStringExtra("Params2");
        // With no item or no results, the screen finishes and clears the inherited setViews flag
        // before anything reads item.
        if (item==null||item.getInspectResults().size()==0){
            showMsg("没有纪录！");
            finish();
            setViews = false;
            return;
        }
        for (InspectResult result:item.getInspectResults()) {
            // Each result must have at least one detail; the first detail's Dim2 key id and text
            // label the row.
            DicDataItem dic = new DicDataItem(result.getItems().get(0).getDim2KeyID(),result.getItems().get(0).getDim2KeyText());
            dic.setResult(result);
            dicDataItems.add(dic);
        }
        adapter = new ProductDPAdapter(this,R.layout.activity_product_child_item,dicDataItems);
        for (InspectResult result:item.getInspectResults()) {
            for (InspectResult_Detail detail:result.getItems()) {
                // Count starts at 0.0 and adds every detail of every result, not only the first
                // detail of each.
                Count = DoubleUtils.add2(NumberUtils.toDouble(detail.getFillValue()),Count);
            }
        }
    }

    @Override
    protected void setViews() {
        ll_date.setVisibility(View.GONE);
        // The total row is shown only when Params2 equals "SalesVolumn_YNSFA"; equals is called on
        // the literal, so a missing extra gives null and simply hides the row.
        ll_Count.setVisibility("SalesVolumn_YNSFA".equals(Params2)?View.VISIBLE:View.GONE);
        ((TextView) findViewById(R.id.txtTitle)).setText(item.getInspectResults().get(0).getInspectTemplateName());
        findViewById(R.id.navBack).setOnClickListener(this);
        if (dicDataItems.size()>0){
            lv_product.setAdapter(adapter);
        }
        // Count is a double, so a total of 3 prints as "合计:3.0".
        tvCount.setText("合计:"+Count);
    }
}
