/*
 * Home tab with three parts: a grid of menu modules passed in as arguments, a rolling pager
 * holding one page of this month's KPI rows, and a button naming the current store taken from the
 * session. Tapping a module opens an external link, a web page in LoadURLActivity, or an app
 * activity named by the module. Tapping the store button lets the user pick another store from the
 * session list, which saves the choice and reloads the KPIs, products and retailer suggestions.
 * KPI rows are rebuilt when onReceiveKPI is called, and onResume reloads the modules when the
 * session flag "refreshHome" is set.
 */
package com.telvolia.ylsfa.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.ylsfa.adapter.KPIAdapter;
import com.telvolia.ylsfa.adapter.ModuleAdapter;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.presenter.DataInitPresenter;
import com.telvolia.ylsfa.presenter.HomePresenter;
import com.telvolia.ylsfa.presenter.ModuleGridPresenter;
import com.telvolia.ylsfa.presenter.RetailerSuggestsPresenter;
import com.telvolia.ylsfa.ui.activity.KPIDetailActivity;
import com.telvolia.ylsfa.ui.activity.LoadURLActivity;
import com.telvolia.ylsfa.ui.common.BaseFragment;
import com.telvolia.ylsfa.ui.view.IHomeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView {
    HomePresenter homePresenter;
    private ModuleAdapter moduleAdapter;
    private KPIAdapter kpiAdapter;
    private RollPagerView rpv_adv;
    /**
     * Set from the arguments in onCreate and replaced in onResume on refresh. Grid clicks index
     * into it by position, so it must match the adapter's list.
     */
    ArrayList<AppModule> moduleList;
    private GridView gv_module;
    Button bt_supplier;
    private LinearLayout monthKPI, dayKPI;
    /**
     * Pages handed to the rolling pager adapter. Only the monthly KPI page is added.
     */
    private ArrayList<View> kpiviewlist;
    /**
     * Stores the user can switch between, read from session key "ClientInfos" in setViews and
     * shown by the dropdown.
     */
    List<ClientInfo> cmlist;

    private static final String ARG_APPMODULE = "AppModule";

    /**
     * The list goes into the argument bundle under "AppModule", the same key
     * LoadModuleListFragment reads its list from.
     */
    public static HomeFragment newInstance(ArrayList<AppModule> moduleList) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APPMODULE, moduleList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs after the base onCreate and before onCreateView, so moduleList is set before
            // beforeSetViews builds the grid adapter from it.
            moduleList = (ArrayList<AppModule>) getArguments().getSerializable(ARG_APPMODULE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void findViews() {
        rpv_adv = (RollPagerView) getView(R.id.rpv_adv);
        gv_module = (GridView) getView(R.id.gv_module);
        bt_supplier = (Button) getView(R.id.bt_supplier);
        // Inflated with the pager as parent only for layout params and not attached here. It
        // becomes the single entry of kpiviewlist.
        monthKPI = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_kpi, rpv_adv, false);
        kpiviewlist = new ArrayList<>();
        kpiviewlist.add(monthKPI);
    }

    @Override
    protected void beforeSetViews() {
        moduleAdapter = new ModuleAdapter(getActivity(), R.layout.fragment_loadmodule_item, moduleList);
        kpiAdapter = new KPIAdapter(rpv_adv, kpiviewlist);
        homePresenter = new HomePresenter(this);
        // The session's ClientInfo is the current store. Without one, the button keeps its layout
        // state and no KPI request is made.
        ClientInfo clientInfo = (ClientInfo) util.getObject("ClientInfo");
        if (clientInfo != null) {
            bt_supplier.setVisibility(View.VISIBLE);
            bt_supplier.setText("上班门店:" + clientInfo.getShortClientName());
            // Rows appear only when onReceiveKPI is called with the result.
            homePresenter.loadMonthKPI(clientInfo.getID());
        }
    }

    @Override
    protected void setViews() {
        ((TextView) monthKPI.findViewById(R.id.userCode)).setText("当月绩效（点此可查看历史销售记录）");
        cmlist = (ArrayList<ClientInfo>) util.getObject("ClientInfos");
        if (cmlist != null && cmlist.size() > 1) {
            bt_supplier.setOnClickListener(this);
        }
        gv_module.setAdapter(moduleAdapter);
        // The pager advances every 3000 ms with a 500 ms transition and is given no hint view.
        rpv_adv.setPlayDelay(3000);
        rpv_adv.setAnimationDurtion(500);
        rpv_adv.setAdapter(kpiAdapter);
        rpv_adv.setHintView(null);
        initEvents();
        // Tag "1" makes onClick open KPIDetailActivity with mCode 2.
        monthKPI.setTag("1");
        monthKPI.setOnClickListener(this);
        if (cmlist != null) {
            bt_supplier.setOnClickListener(this);
        }
        ClientInfo currentClient = (ClientInfo) util.getObject("ClientInfo");
        if (currentClient != null) {
            // Suggestions for the current store are requested with no view passed to the
            // presenter.
            RetailerSuggestsPresenter retailerSuggestsPresenter = new RetailerSuggestsPresenter(null);
            retailerSuggestsPresenter.loadSuggests(currentClient.getID(), "B");
        }
    }

    /**
     * Clears the container and leaves it empty for null data. It then adds one inflated row for
     * each entry whose route is 0, putting a 1-pixel divider before such a row whenever its list
     * position is above 0. Example: routes [0, 1, 0] give row, divider, row, and routes [1, 0]
     * give divider, row, because the check uses the list position and not the number of rows
     * already shown.
     */
    private void fillKPI(ArrayList<PBMKPI> data, LinearLayout linear) {
        linear.removeAllViews();
        if (data == null)
            return;
        int index = 0;
        View view;
        LinearLayout kpi_detail;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getRoute() == 0) {
                index++;
                if (i > 0) {
                    view = new View(getActivity());
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundResource(R.color.kpi_item);
                    linear.addView(view);
                }
                kpi_detail = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_kpi_item, linear, false);
                ((TextView) kpi_detail.findViewById(R.id.tv_KPIName)).setText(data.get(i).getKPIName());
                ((TextView) kpi_detail.findViewById(R.id.tv_TargetValue)).setText(NetworkUtil.formatValue(data.get(i).getTargetValue()));
                ((TextView) kpi_detail.findViewById(R.id.tv_ActualValue)).setText(NetworkUtil.formatValue(data.get(i).getActualValue()));
                ((TextView) kpi_detail.findViewById(R.id.tv_CompleteRate)).setText(data.get(i).getCompleteRate());
                linear.addView(kpi_detail);
            }
        }
    }

    private void initEvents() {
        gv_module.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // Entries with an empty name do nothing on tap.
                if (!TextUtils.isEmpty(moduleList.get(position).getName())) {
                    // "otherapp" opens PageUrl in an external VIEW intent. IsHttp "Y" opens
                    // LoadURLActivity. Anything else starts the activity named by ActivityName in
                    // com.telvolia.ylsfa.ui.activity.
                    if ("otherapp".equals(moduleList.get(position).getActivityName())) {
                        try {
                            // The auth key is appended as a query parameter. If starting the
                            // intent throws, for example when no app handles it, the error message
                            // is shown instead.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(moduleList.get(position).getPageUrl() + "?Authkey=" + AuthKey));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception ex) {
                            showError("当前版本暂不支持此模块！");
                            ex.printStackTrace();
                        }
                    } else {
                        if (moduleList.get(position).getIsHttp().equals("Y")) {
                            Bundle bundle = new Bundle();
                            // LoadURLActivity receives flag 100, the module's BackFlag and the
                            // page URL.
                            bundle.putInt("flag", 100);
                            bundle.putString("BackFlag", moduleList.get(position).getBackFlag());
                            // The URL is the session "ws" base, then a titleinfo parameter
                            // carrying the module name, then PageID and AuthKey. For a module with
                            // ID 12 it ends in "&PageID=12&AuthKey=" followed by the session key.
                            bundle.putString("TOURL", util.getString("ws") + "?titleinfo={'MiddleTitle':'" + moduleList.get(position).getName() + "','RightTitle':'首页'}&PageID=" + moduleList.get(position).getID()
                                    + "&AuthKey=" + AuthKey);
                            openActivity(LoadURLActivity.class, bundle);
                        } else {
                            try {
                                // A fresh Intent per launch, so no extras of the host or of an
                                // earlier launch travel along.
                                Intent intent = new Intent();
                                intent.putExtra("Params", moduleList.get(position).getParams());
                                intent.putExtra("Params2", moduleList.get(position).getParams2());
                                intent.putExtra("ModuleName", moduleList.get(position).getName());
                                // The class is resolved by name at run time. An unknown name makes
                                // startActivity throw, and the catch below shows the error
                                // message.
                                intent.setClassName(getActivity(), "com.telvolia.ylsfa.ui.activity." + moduleList.get(position).getActivityName());
                                startActivity(intent);
                            } catch (Exception ex) {
                                showError("当前版本暂不支持此模块！");
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the grid every time the fragment starts.
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // "refreshHome" triggers one reload of this tab's menu modules and is then removed, so the
        // reload runs once per time the flag is set. moduleList is replaced too, because clicks
        // index it.
        boolean refresh = util.getBoolean("refreshHome", false);
        if (refresh && moduleList != null && moduleList.size() > 0) {
            ModuleGridPresenter moduleGridPresenter = new ModuleGridPresenter();
            // The first module's menu decides which menu is reloaded, which is why an empty or
            // null list skips the refresh.
            moduleList = moduleGridPresenter.getMenuModules(moduleList.get(0).getMenu());
            moduleAdapter.setList(moduleList);
            util.remove("refreshHome");
        }
    }
    @Override
    public void onClick(View v) {
        // The base call disables the tapped view for 1.5 seconds before either branch runs.
        super.onClick(v);
        if (v.getId() == R.id.bt_supplier) {
            DropDownPopupWindow<ClientInfo> dropdown = new DropDownPopupWindow<ClientInfo>(
                    getActivity(), "FullName", (ArrayList<ClientInfo>) cmlist,
                    new IndexSelectListener() {
                        @Override
                        public void setSelect(int position) {
                            // Picking the store already shown, compared by its label text, changes
                            // nothing. Otherwise the choice is saved as the session ClientInfo
                            // first, because the suggestions call below reads it back from the
                            // session.
                            if (!bt_supplier.getText().toString().equals("上班门店:" + cmlist.get(position).getShortClientName())) {
                                util.putObject("ClientInfo", (Object) cmlist.get(position));
                                bt_supplier.setText("上班门店:" + cmlist.get(position).getShortClientName());
                                homePresenter.loadMonthKPI(cmlist.get(position).getID());
                                // Product data is reloaded for the new store, with this fragment
                                // as the presenter's view.
                                DataInitPresenter dataInitPre = new DataInitPresenter(HomeFragment.this);
                                dataInitPre.loadProducts();
                                RetailerSuggestsPresenter retailerSuggestsPresenter = new RetailerSuggestsPresenter(null);
                                retailerSuggestsPresenter.loadSuggests(((ClientInfo) util.getObject("ClientInfo")).getID(), "B");
                            }
                        }
                    });
            dropdown.showAsDropDown(v);
        } else {
            Bundle bundle = new Bundle();
            // Tag "0" maps to mCode 1 and "1" to mCode 2. Any other tag opens KPIDetailActivity
            // with an empty bundle. In this file only monthKPI gets a tag ("1").
            switch (v.getTag().toString()) {
                case "0":
                    bundle.putInt("mCode", 1);
                    break;
                case "1":
                    bundle.putInt("mCode", 2);
                    break;
            }
            openActivity(KPIDetailActivity.class, bundle);
        }
    }

    @Override
    public void onReceiveKPI(ArrayList<PBMKPI> result) {
        // Rows go into ll_detail inside the monthly KPI page, replacing any earlier rows.
        fillKPI(result, (LinearLayout) monthKPI.findViewById(R.id.ll_detail));
    }
}
