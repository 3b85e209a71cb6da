/*
 * Shows one menu's modules in a grid and launches the module that is tapped. It uses the same
 * three-way choice as the home tab: an external VIEW intent for "otherapp", LoadURLActivity for
 * modules whose IsHttp is "Y", or otherwise an app activity named by the module. The list comes
 * from the fragment arguments under "AppModule" and is read in beforeSetViews, after the base
 * onCreate has loaded the auth key used in the URLs.
 */
package com.telvolia.ylsfa.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telvolia.ylsfa.adapter.ModuleAdapter;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.ui.activity.LoadURLActivity;
import com.telvolia.ylsfa.ui.common.BaseFragment;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class LoadModuleListFragment extends BaseFragment {
    private ModuleAdapter adapter;
    ArrayList<AppModule> mModulelist;
    private GridView gv_menu;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_loadmodule;
    }

    @Override
    protected void findViews() {
        gv_menu = (GridView) getView(R.id.gv_menu);
    }

    @Override
    protected void beforeSetViews() {
        // The arguments must hold an "AppModule" list; with no arguments set, this throws
        // NullPointerException. The adapter and the click handler both use this same list, so
        // positions line up.
        mModulelist = (ArrayList<AppModule>) (getArguments()
                .getSerializable("AppModule"));
        adapter = new ModuleAdapter(getActivity(), R.layout.fragment_loadmodule_item, mModulelist);
    }

    @Override
    protected void setViews() {
        gv_menu.setAdapter(adapter);
        gv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // Entries with an empty name do nothing on tap.
                if (!TextUtils.isEmpty(mModulelist.get(position).getName())) {
                    if ("otherapp".equals(mModulelist.get(position).getActivityName())) {
                        try {
                            // The auth key is appended as a query parameter. If starting the
                            // intent throws, the error message is shown.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mModulelist.get(position).getPageUrl() + "?Authkey=" + AuthKey));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception ex) {
                            showError("当前版本暂不支持此模块！");
                            ex.printStackTrace();
                        }
                    } else {
                        if (mModulelist.get(position).getIsHttp().equals("Y")) {
                            Bundle bundle = new Bundle();
                            // Unlike the home tab, no "flag" extra is sent, only BackFlag and the
                            // page URL. The URL is built from the session "ws" base, the module
                            // name and ID, and the auth key.
                            bundle.putString("BackFlag", mModulelist.get(position).getBackFlag());
                            bundle.putString("TOURL", util.getString("ws") + "?titleinfo={'MiddleTitle':'" + mModulelist.get(position).getName() + "','RightTitle':'首页'}&PageID=" + mModulelist.get(position).getID()
                                    + "&AuthKey=" + AuthKey);
                            openActivity(LoadURLActivity.class, bundle);
                        } else {
                            try {
                                // A fresh Intent per launch, so no extras of the host or of an
                                // earlier launch are passed on.
                                Intent intent = new Intent();
                                intent.putExtra("Params", mModulelist.get(position).getParams());
                                intent.putExtra("Params2", mModulelist.get(position).getParams2());
                                intent.putExtra("ModuleName", mModulelist.get(position).getName());
                                // The class is resolved by name. An unknown name makes
                                // startActivity throw, and the catch below shows the error
                                // message.
                                intent.setClassName(getActivity(), "com.telvolia.ylsfa.ui.activity." + mModulelist.get(position).getActivityName());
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
}
