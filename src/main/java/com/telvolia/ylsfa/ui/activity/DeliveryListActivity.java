/*
 * Shows one client's deliveries for a date range, filtered by which top radio button is checked,
 * and opens a delivery for sign-in or for detail. findViews binds the widgets, beforeSetViews
 * creates the presenter and reads the client, and setViews builds the list and adapter that
 * search() then clears and refills. search() runs on every onStart and on each click of the search
 * or filter buttons. The presenter answers through onReceiveDeliveryList, which refills the list,
 * and through onReceiveDelivery, which opens DeliveryActivity. Both date pickers share the cd
 * Calendar and stop the range from going outside the default bounds.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.DeliveryAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.presenter.DeliveryListPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IDeliveryListView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DeliveryListActivity extends BaseActivity implements IDeliveryListView {
    private TextView txtTitle;
    private Button funBtn;
    private ListView lv_delivery;
    private RadioGroup rg_top;
    private DeliveryAdapter adapter;
    DeliveryListPresenter presenter;
    ClientInfo clientInfo;
    TextView tv_BeginDate;
    TextView tv_EndDate;
    /**
     * Shared by both date pickers and replaced with a new Calendar each time one opens; its
     * onDateSet writes the picked day into it before formatting.
     */
    Calendar cd;
    /**
     * Backs the adapter. It is only cleared and refilled in place, so notifyDataSetChanged shows
     * its current content.
     */
    ArrayList<Delivery> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deliverylist;
    }

    @Override
    protected void findViews() {
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        funBtn = (Button) findViewById(R.id.funBtn);
        tv_BeginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_EndDate = (TextView) findViewById(R.id.tv_EndDate);
        lv_delivery = (ListView) findViewById(R.id.lv_delivery);
        rg_top = (RadioGroup) findViewById(R.id.rg_top);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new DeliveryListPresenter(this);
        // Every load and sign-in call uses clientInfo.getID(), so this object must be present
        // before the first search in onStart.
        clientInfo = (ClientInfo) util.getObject("ClientInfo");
        txtTitle.setText("到货确认");
    }

    @Override
    protected void setViews() {
        findViewById(R.id.bt_Search).setOnClickListener(this);
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.rbt_needsignin).setOnClickListener(this);
        findViewById(R.id.rbt_signed).setOnClickListener(this);
        tv_BeginDate.setOnClickListener(this);
        tv_EndDate.setOnClickListener(this);

        // The pickers check against these same DateUtils calls, so the default range is also the
        // widest range they accept.
        tv_BeginDate.setText(DateUtils.getFirstDayOfMonth(0));
        tv_EndDate.setText(DateUtils.getLastDayOfMonth(1));
        list = new ArrayList<>();
        adapter = new DeliveryAdapter(this, R.layout.activity_deliverylist_item, list);
        lv_delivery.setAdapter(adapter);
        lv_delivery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // For a delivery in state 3, the presenter is asked to create a sign-in for this
                // client and the delivery's DMSID, and the result arrives in onReceiveDelivery.
                // Any other state opens DeliveryActivity at once with the row's delivery.
                if (list.get(position).getState() == 3) {
                    presenter.createSignInDelivery(clientInfo.getID(), list.get(position).getDMSID());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Delivery", list.get(position));
                    openActivity(DeliveryActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, for example after DeliveryActivity
        // closes, so the list is reloaded with current data.
        search();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The search button and both radio buttons simply rerun search(), which reads the checked
        // radio button itself.
        switch (v.getId()) {
            case R.id.bt_Search:
                search();
                break;
            case R.id.rbt_needsignin:
                search();
                break;
            case R.id.rbt_signed:
                search();
                break;
            case R.id.tv_BeginDate:
                // A fresh Calendar set to the current time, so the picker opens on today rather
                // than on the date already shown.
                cd = Calendar.getInstance();
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, monthOfYear);
                        cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The formatted strings are compared lexically, so this check relies on
                        // formatCalendar with FORMAT_DATE and the DateUtils bound sharing one
                        // layout. An earlier date shows the tip and leaves the text unchanged.
                        if (DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE).compareTo(DateUtils.getFirstDayOfMonth(0)) < 0) {
                            MessageUtils.showTip("所选日期不能小于本月月初");
                        } else {
                            tv_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                        }
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_EndDate:
                cd = Calendar.getInstance();
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        cd.set(Calendar.YEAR, year);
                        cd.set(Calendar.MONTH, monthOfYear);
                        cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Same lexical check against the end bound. A later date is rejected with
                        // a tip, and a date on or before it replaces the end text.
                        if (DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE).compareTo(DateUtils.getLastDayOfMonth(1)) > 0) {
                            MessageUtils.showTip("所选日期不能大于本月月末");
                        } else {
                            tv_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                        }
                    }
                }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Cleared before the request so that no old rows stay shown while loading. If
        // neither known radio button is checked, nothing is loaded and the list stays empty.
        list.clear();
        adapter.notifyDataSetChanged();
        switch (rg_top.getCheckedRadioButtonId()) {
            case R.id.rbt_needsignin:
                // The extra argument 0 is passed through to the presenter as it stands. Both loads
                // send the date texts exactly as shown in the two views.
                presenter.loadNeedSignInDeliveries(clientInfo.getID(), 0, tv_BeginDate.getText().toString(), tv_EndDate.getText().toString());
                break;
            case R.id.rbt_signed:
                presenter.loadSignedInDeliveries(clientInfo.getID(), tv_BeginDate.getText().toString(), tv_EndDate.getText().toString());
                break;
        }
    }

    @Override
    public void onReceiveDeliveryList(ArrayList<Delivery> result) {
        // A null result leaves the list as search() left it, which is empty.
        if (result != null) {
            list.clear();
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReceiveDelivery(Delivery delivery) {
        // Only a non-null delivery whose state is not 1 opens the detail screen. Otherwise nothing
        // happens after the sign-in request.
        if (delivery != null && delivery.getState() != 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Delivery", delivery);
            openActivity(DeliveryActivity.class, bundle);
        }
    }
}
