/*
 * Shows monthly KPI results grouped by route. In mode 2 the date row is hidden and the month list
 * is loaded, and the first reply picks the first month and loads its KPIs. Later replies, or taps
 * on the month button, open a month picker whose choice loads that month. onReceiveKPIData stores
 * the rows and setAdapter rebuilds the layout with one card per run of rows sharing a route, so
 * rows of one route form a single card only if they are adjacent in the list.
 */
package com.telvolia.ylsfa.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.dialog.SelectCallback;
import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.model.entity.PBM_Month445;
import com.telvolia.ylsfa.presenter.KpiPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IKPIDetailView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class KPIDetailActivity extends BaseActivity implements IKPIDetailView {
    private LinearLayout lv_kpiDetail;
    Button sn_month;

    private TextView txtTitle;
    /**
     * Screen mode from the "mCode" extra, defaulting to 1; only 2 has a setup branch, so other
     * values load nothing until the month button is pressed.
     */
    private int mCode;

    private ArrayList<PBMKPI> KPIs;
    private ArrayList<String> kpitype = new ArrayList<>();


    ArrayList<PBM_Month445> month445list;
    int month_id;

    KpiPresenter presenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_kpidetail;
    }


    @Override
    protected void findViews() {
        lv_kpiDetail = (LinearLayout) findViewById(R.id.lv_kpiDetail);
        sn_month = (Button) findViewById(R.id.sn_month);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        sn_month.setOnClickListener(this);
        findViewById(R.id.navBack).setOnClickListener(this);

    }

    @Override
    protected void beforeSetViews() {
        presenter = new KpiPresenter(this);
        mCode = getIntent().getIntExtra("mCode", 1);
        kpitype.add("绩效查询(月)");
    }

    @Override
    protected void setViews() {
        switch (mCode) {
            case 2:
                /**************************************初始化KPI ************************************************/
                txtTitle.setText("绩效查询(月)");
                // Hiding ll_date marks the first month-list load as automatic, because
                // onReceiveMonth445Data checks this visibility to choose between loading data and
                // showing the picker.
                findViewById(R.id.ll_date).setVisibility(View.INVISIBLE);
                presenter.loadMonth445List();
                break;
        }
    }

    private void setAdapter() {

        // Cleared first so a new month replaces the previous cards, and a null or empty result
        // leaves the screen blank.
        lv_kpiDetail.removeAllViews();
        if (KPIs == null || KPIs.size() == 0)
            return;

        // The first card uses fragment_home_kpi_1 and later cards use fragment_home_kpi, each
        // headed by route code and staff name.
        LinearLayout ll_pbm_kpi = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_home_kpi_1, lv_kpiDetail, false);
        LinearLayout ll_detail = (LinearLayout) ll_pbm_kpi.findViewById(R.id.ll_detail);
        TextView userCode = (TextView) ll_pbm_kpi.findViewById(R.id.userCode);
        userCode.setText(KPIs.get(0).getRouteCode() + " " + KPIs.get(0).getRelateStaffName());
        ll_detail.removeAllViews();

        for (int i = 0, j = 0; i < KPIs.size(); i++, j++) {
            View line = new View(this);
            // A 1-pixel, full-width divider precedes every KPI row.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(params);
            line.setBackgroundResource(R.color.kpi_item);
            ll_detail.addView(line);

            LinearLayout ll_pbmkpi_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_home_kpi_item, ll_pbm_kpi, false);
            TextView tv_KPIName = (TextView) (ll_pbmkpi_item).findViewById(R.id.tv_KPIName);
            TextView tv_TargetValue = (TextView) (ll_pbmkpi_item).findViewById(R.id.tv_TargetValue);
            TextView tv_ActualValue = (TextView) (ll_pbmkpi_item).findViewById(R.id.tv_ActualValue);
            TextView tv_CompleteRate = (TextView) (ll_pbmkpi_item).findViewById(R.id.tv_CompleteRate);
            tv_KPIName.setText(KPIs.get(i).getKPIName());
            tv_TargetValue.setText(KPIs.get(i).getTargetValue() + "");
            tv_ActualValue.setText(KPIs.get(i).getActualValue() + "");
            tv_CompleteRate.setText(KPIs.get(i).getCompleteRate() + "");

            ll_detail.addView(ll_pbmkpi_item);

            //下一条数据仍属同一路线时继续追加；否则提交当前分组并开始新分组
            if (i != KPIs.size() - 1 && KPIs.get(i).getRoute() == KPIs.get(i + 1).getRoute()) {

                continue;
            }

            // Reached at the last row or when the next row has another route: the filled card is
            // attached and a fresh one is prepared. With routes A, A, B, i=0 continues, i=1
            // attaches the card holding both A rows and heads the new card from row 2, and i=2,
            // being last, attaches the B card.
            lv_kpiDetail.addView(ll_pbm_kpi);
            ll_pbm_kpi = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_home_kpi, lv_kpiDetail, false);
            ll_detail = (LinearLayout) ll_pbm_kpi.findViewById(R.id.ll_detail);
            ll_detail.removeAllViews();

            // Only when another row follows does the fresh card get a header, taken from that next
            // row.
            if (i != KPIs.size() - 1)
                ((TextView) ll_pbm_kpi.findViewById(R.id.userCode)).setText(KPIs.get(i + 1).getRouteCode() + " " + KPIs.get(i + 1).getRelateStaffName());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sn_month:
                // If months are not loaded yet, a tap reloads them; since ll_date is then visible,
                // the reply opens the picker instead of loading data directly.
                if (month445list == null || month445list.size() == 0)
                    presenter.loadMonth445List();
                else
                    showMonth();
                break;
        }
    }

    private void showMonth() {
        DropDownDialog<PBM_Month445> ddd = new DropDownDialog<>(this, "请选择月份", "Name", month445list, new SelectCallback() {
            @Override
            public void setSelect(Object obj, int position) {
                // The selection is an index into month445list, which DropDownDialog labels by each
                // item's "Name" property.
                month_id = month445list.get(position).getID();
                sn_month.setText(month445list.get(position).getName());
                presenter.loadKpiData(month_id);
            }
        });
        ddd.show();
    }

    @Override
    public void onReceiveKPIData(ArrayList<PBMKPI> list) {
        this.KPIs = list;
        setAdapter();
    }

    @Override
    public void onReceiveMonth445Data(ArrayList<PBM_Month445> month445list) {
        this.month445list = month445list;
        if (month445list != null && month445list.size() > 0) {
            sn_month.setText(month445list.get(0).getName());
            // ll_date is visible only after an earlier month-list reply or outside mode 2, so the
            // first reply in mode 2 loads the first month directly.
            if (findViewById(R.id.ll_date).getVisibility() == View.VISIBLE) {
                showMonth();
            } else {
                presenter.loadKpiData(month445list.get(0).getID());
            }
        }
        // Made visible even when the list is empty, so any later reply shows the picker.
        findViewById(R.id.ll_date).setVisibility(View.VISIBLE);
    }
}
