/*
 * Lists the current client's sales-volume records between a begin date and an end date, and opens
 * a tapped record for editing. setViews sets the dates to seven days ago and today, then runs the
 * first search. search sends the client ID and the two date texts to SalesVolumeHistoryPresenter,
 * and the result arrives in onReceiveSalesVolume, which replaces datas in place. The date pickers
 * only change the text fields, so a new range takes effect on the next search. onResume reloads
 * once each time the stored "Re" flag is set.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.SalesVolumeAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.presenter.SalesVolumeHistoryPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISalesVolumeHistoryView;
import com.telvolia.ylyogurt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class SalesVolumeHistoryActivity extends BaseActivity implements ISalesVolumeHistoryView {

    private ImageButton navBack;
    private TextView txtTitle;
    private ListView lvList;

    private SalesVolumeHistoryPresenter presenter;

    TextView tv_beginDate, tv_endDate;

    private SalesVolumeAdapter adapter;
    private ClientInfo clientInfo;
    private int tag = 0;

    /**
     * Rows shown by adapter; replaced in place by onReceiveSalesVolume and indexed directly by the
     * row click.
     */
    ArrayList<SalesVolume> datas = new ArrayList<>();
    /**
     * Reset to now each time a picker opens, so both dialogs start on today rather than on the
     * last pick.
     */
    Calendar cd = Calendar.getInstance();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sales_volume_history;
    }

    @Override
    protected void findViews() {
        navBack = (ImageButton) getView(R.id.navBack);
        txtTitle = (TextView) getView(R.id.txtTitle);
        lvList = (ListView) getView(R.id.lv_list);
        tv_beginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_endDate = (TextView) findViewById(R.id.tv_EndDate);

        findViewById(R.id.bt_Search).setOnClickListener(this);

        tv_beginDate.setOnClickListener(this);
        tv_endDate.setOnClickListener(this);
        navBack.setOnClickListener(this);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new SalesVolumeHistoryPresenter(this);
        clientInfo = (ClientInfo) util.getObject("ClientInfo");
    }

    @Override
    protected void setViews() {

        txtTitle.setText("我品销量采集");
        tv_endDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
        // The default begin date is seven days before today's formatted date.
        tv_beginDate.setText(DateUtils.addDays(DateUtils.formatNow(DateUtils.FORMAT_DATE), -7));

        adapter = new SalesVolumeAdapter(this, R.layout.item_sales_history, datas);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The record is passed whole under "SV"; the cast to Serializable must hold at run
                // time.
                bundle.putSerializable("SV", (Serializable) datas.get(position));
                openActivity(SalesVolumeUpdateActivity.class, bundle);
            }
        });

        search();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_Search:
                search();
                break;
            case R.id.tv_BeginDate:
                cd = Calendar.getInstance();
                new DatePickerDialog(SalesVolumeHistoryActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String date = DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE);
                        // The formatted strings are compared, which orders dates correctly only
                        // while FORMAT_DATE is fixed-width and year-first; a date before
                        // DateUtils.getFirstDayOfMonth(0) is refused with a message, and the field
                        // keeps its value.
                        if (date.compareTo(DateUtils.getFirstDayOfMonth(0)) < 0) {
                            MessageUtils.showMessage("所选日期不能小于本月月初");
                        } else {
                            tv_beginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                        }

                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH),
                        cd.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_EndDate:
                cd = Calendar.getInstance();

                new DatePickerDialog(SalesVolumeHistoryActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, month);
                        cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String date = DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE);
                        // Same string comparison, this time against
                        // DateUtils.getLastDayOfMonth(1); later dates are refused, and the field
                        // is left as it was.
                        if (date.compareTo(DateUtils.getLastDayOfMonth(1)) > 0) {
                            MessageUtils.showMessage("所选日期不能大于本月月末");
                        } else {
                            tv_endDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                        }

                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH),
                        cd.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public void onReceiveSalesVolume(ArrayList<SalesVolume> volumes) {
        // Clearing before adding makes each search replace the list rather than extend it.
        datas.clear();
        datas.addAll(volumes);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the flag after the reload makes it trigger one reload per time it is set.
        if (util.getBoolean("Re", false)) {
            search();
            util.remove("Re");
        }
    }

    private void search() {
        // Reads the dates from the text fields, so it uses whatever the fields show when it is
        // called.
        presenter.loadSalesVolumeByRetailer(clientInfo.getID(), 0, tv_beginDate.getText().toString(), tv_endDate.getText().toString());
    }
}
