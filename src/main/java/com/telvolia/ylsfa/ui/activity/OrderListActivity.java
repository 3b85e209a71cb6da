/*
 * Lists a retailer's orders between two chosen dates and opens a tapped order in cancel mode. The
 * retailer comes from util under "ClientInfo" in beforeSetViews; every query passes its ID, the
 * "ALL" filter and the two date texts to loadOrdersByRetailer, and onReceiveOrders refills the
 * list the adapter holds. Queries run on each onResume and on the search button, so returning from
 * the order screen reloads the list with the dates still shown.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.adapter.OrderAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.presenter.OrderPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IOrderView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Description：订单
 */
public class OrderListActivity extends BaseActivity implements IOrderView {
    TextView tv_beginDate, tv_endDate;
    private OrderPresenter presenter;
    private OrderAdapter adapter;
    private ClientInfo RT;
    /**
     * Backing list shared with the adapter; onReceiveOrders clears and refills it in place so the
     * adapter keeps seeing the same instance.
     */
    ArrayList<Order> orderList = new ArrayList<Order>();
    /**
     * Calendar shared by both date pickers; each picker resets it to now before opening, and its
     * listener writes the chosen date into it.
     */
    Calendar cd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list_withdate;
    }

    @Override
    protected void findViews() {
        tv_beginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_endDate = (TextView) findViewById(R.id.tv_EndDate);
    }

    @Override
    protected void beforeSetViews() {
        RT = (ClientInfo) util.getObject("ClientInfo");
        cd = Calendar.getInstance();
        presenter = new OrderPresenter(this);
        adapter = new OrderAdapter(this, R.layout.activity_orderlist_item, orderList);
    }

    @Override
    protected void setViews() {
        ((TextView) this.findViewById(R.id.txtTitle)).setText("订单");
        // Both bounds start at today's date, so the first query passes today as both begin and
        // end.
        tv_beginDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
        tv_endDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
        ListView lv_list = (ListView) findViewById(R.id.lv_list);
        findViewById(R.id.navBack).setOnClickListener(this);
        (findViewById(R.id.bt_Search)).setOnClickListener(this);
        tv_beginDate.setOnClickListener(this);
        tv_endDate.setOnClickListener(this);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // mCode 4 makes OrderActivity offer cancellation when the order is in state 2.
                bundle.putInt("mCode", 4);
                bundle.putSerializable("Order", orderList.get(position));
                openActivity(OrderActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on the first resume as well, so setViews needs no explicit load; RT must be
        // non-null here or the call throws.
        presenter.loadOrdersByRetailer(RT.getID(), "ALL", tv_beginDate.getText().toString(), tv_endDate.getText().toString());

    }

    @Override
    public void onReceiveOrders(ArrayList<Order> orders) {
        orderList.clear();
        // A null or empty result leaves the list empty instead of keeping the previous rows.
        if (orders != null && orders.size() > 0) {
            orderList.addAll(orders);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_Search:
                // Only the button path shows the loading indicator; the onResume query does not.
                showLoading(R.string.loading);
                presenter.loadOrdersByRetailer(RT.getID(), "ALL", tv_beginDate.getText().toString(), tv_endDate.getText().toString());
                break;
            case R.id.tv_BeginDate:

                // Resetting to now means the picker opens on today, not on the date already in the
                // field.
                cd = Calendar.getInstance();

                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        cd.set(Calendar.YEAR, arg1);
                        cd.set(Calendar.MONTH, arg2);
                        cd.set(Calendar.DAY_OF_MONTH, arg3);
                        // The picked year, month and day are applied to the shared calendar, then
                        // formatted with the same date format used for the initial text.
                        tv_beginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.tv_EndDate:

                cd = Calendar.getInstance();

                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        cd.set(Calendar.YEAR, arg1);
                        cd.set(Calendar.MONTH, arg2);
                        cd.set(Calendar.DAY_OF_MONTH, arg3);
                        tv_endDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
                break;

        }
    }

}
