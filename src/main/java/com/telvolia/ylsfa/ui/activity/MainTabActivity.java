/*
 * Runs the main screen after login: bottom tabs in a ViewPager built from the stored menu list, a
 * title bar, and a right-side drawer of account actions. beforeSetViews closes the other
 * activities, tags crash reports with the user name and seeds default time ranges. It also loads
 * the menu list from "mu", broadcasts a heartbeat, and starts or stops uploading depending on the
 * pending count. setViews calls initModules, which filters the menus and fills parallel arrays of
 * fragments, icons and labels for PagerBottomAdapter. onResume shows a change-password prompt once
 * for a stored "ACG" message.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.pagertabstrip.PagerBottomAdapter;
import com.telvolia.mcsappframework.utils.ActivityStack;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.widget.MCPagerTabStrip;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.db.BaseViewObserver;
import com.telvolia.ylsfa.model.entity.AppMenu;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.presenter.AppUpdatePresenter;
import com.telvolia.ylsfa.presenter.DataInitPresenter;
import com.telvolia.ylsfa.presenter.ModuleGridPresenter;
import com.telvolia.ylsfa.service.UPLoadServices;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.fragment.HomeFragment;
import com.telvolia.ylsfa.ui.fragment.LoadModuleListFragment;
import com.telvolia.ylsfa.ui.fragment.LoadURLFragment;
import com.telvolia.ylyogurt.R;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class MainTabActivity extends BaseActivity {

    private ViewPager vp_container;
    private Fragment[] fragments;
    private MCPagerTabStrip mcpts_bottom;
    /**
     * initModules filters this list in place, so afterwards its indices match the tab positions
     * used by onPageSelected.
     */
    ArrayList<AppMenu> menulist;
    /**
     * This array and the next two are parallel, indexed by tab position, and filled in
     * initModules.
     */
    private String[] resUrls;
    private String[] selresUrls;
    private String[] description;
    private DisplayImageOptions options;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_maintab;
    }

    TextView txtTitle;
    DrawerLayout drawerLayout;

    @Override
    protected void findViews() {
        txtTitle = (TextView) findViewById(R.id.tv_title);
        vp_container = (ViewPager) findViewById(R.id.vp_container);
        mcpts_bottom = (MCPagerTabStrip) findViewById(R.id.mcpts_bottom);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
    }

    private DataInitPresenter syncBaseDataPresenter;

    @Override
    protected void beforeSetViews() {
        ActivityStack.getInstance().finishAllExcept(getLocalClassName());
        UserInfo info = (UserInfo) util.getObject("USERINFO");
        // Crash reports sent after this point carry the logged-in user name.
        CrashReport.setUserId(info.getUserName());
        // Each default pair is stored only when its key is absent, so values saved elsewhere are
        // kept. For example, "Morning" starts as 07:00 to 15:00.
        if (util.getObject("Morning") == null) {
            util.putObject("Morning", new String[]{"07:00", "15:00"});
        }
        if (util.getObject("Afternoon") == null) {
            util.putObject("Afternoon", new String[]{"10:00", "17:00"});
        }
        if (util.getObject("evening") == null) {
            util.putObject("evening", new String[]{"15:00", "22:00"});
        }
        // The same placeholder is used while loading, for an empty URI and on failure. RGB_565
        // stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .considerExifParams(true).build();
        // Unchecked cast of the stored object.
        menulist = (ArrayList<AppMenu>) util.getObject("mu");
        syncBaseDataPresenter = new DataInitPresenter(this);

        Intent intent = new Intent("com.telvolia.ylsfa.intent.HEARTBEAT");
        sendBroadcast(intent);
        // Counts pending upload rows. A positive count broadcasts the upload intent; zero or less
        // stops UPLoadServices.
        AppDatabase.getInstance().otherDao().getNeedUploadCount().subscribe(new BaseViewObserver<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                if (value > 0) {
                    Intent uploadIntent = new Intent("com.telvolia.ylsfa.intent.UPLoadInfo");
                    sendBroadcast(uploadIntent);
                } else {
                    Intent uploadIntent = new Intent(MainTabActivity.this, UPLoadServices.class);
                    stopService(uploadIntent);
                }
            }
        });
    }

    @Override
    protected void setViews() {
        final UserInfo info = (UserInfo) util.getObject("USERINFO");
        if (info != null) {
            // The title is the outsourcing company when it is non-empty, and the app name
            // otherwise.
            if (TextUtils.isEmpty(info.getOutSourcingCompany())) {
                txtTitle.setText(getResources().getString(R.string.app_name));
            } else {
                txtTitle.setText(info.getOutSourcingCompany());
            }
        } else {
            txtTitle.setText(getResources().getString(R.string.app_name));
        }

        // A transparent scrim keeps the content from being dimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        // This must run before the adapter is built, because it creates the fragments and the
        // image and text arrays passed below.
        initModules();
        PagerBottomAdapter adapter = new PagerBottomAdapter(fragments, this);
        // The second array holds each menu's getDescription() value, used as the selected-state
        // image.
        adapter.setImageUrl(resUrls, selresUrls, options);
        adapter.setText(description);
        mcpts_bottom.setselColor(getResources().getColor(R.color.light_blue));
        mcpts_bottom.setTextSize(14.0F);
        mcpts_bottom.setViewPager(vp_container, adapter, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Page 0 repeats the title rule from above. Any other page shows the name of the
                // menu at the same index, which relies on the filtered menulist matching the tabs.
                if (arg0 == 0) {
                    if (info == null) {
                        txtTitle.setText(getResources().getString(R.string.app_name));
                        return;
                    }
                    if (!TextUtils.isEmpty(info.getOutSourcingCompany())) {
                        txtTitle.setText(info.getOutSourcingCompany());
                    } else {
                        txtTitle.setText(getResources().getString(R.string.app_name));
                    }
                } else
                    txtTitle.setText(menulist.get(arg0).getName());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        initEvents();
        UserInfo loginInfo = (UserInfo) util.getObject("USERINFO");
        TextView tvUserName = (TextView) findViewById(R.id.tv_userName);
        tvUserName.setText(loginInfo.getUserName());
    }

    private void initEvents() {
        // Every drawer item and the person button are routed to this activity's onClick.
        findViewById(R.id.ibt_peron).setOnClickListener(this);
        findViewById(R.id.ll_changepwd).setOnClickListener(this);
        findViewById(R.id.ll_notice).setOnClickListener(this);
        findViewById(R.id.ll_sync).setOnClickListener(this);
        findViewById(R.id.ll_getversion).setOnClickListener(this);
        findViewById(R.id.ll_kbcatalog).setOnClickListener(this);
        findViewById(R.id.ll_configschedule).setOnClickListener(this);
        findViewById(R.id.ll_exit).setOnClickListener(this);
        findViewById(R.id.ll_setgesturelock).setOnClickListener(this);
        findViewById(R.id.ll_uploadprogress).setOnClickListener(this);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Child 0 is the main content. Moving it left by drawer width × slideOffset makes
                // it slide with the drawer: a 300 px drawer at offset 0.5 moves it −150 px.
                View mContent = drawerLayout.getChildAt(0);

                //右边滑出
                ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
                mContent.invalidate();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }

    public void openRightLayout() {
        // Toggles the end-side drawer: it closes if open and opens otherwise.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void initModules() {

        //此处可对menulist做排除依赖过滤
        for (int i = 0; i < menulist.size(); i++) {
            if ("根目录".equals(menulist.get(i).getName()) || menulist.get(i).getIsMustRelateVehicle().equals("Y")) {
                menulist.remove(i);
                i--;
            }
        }
        int count = menulist.size();
        // The tab strip is made visible only when there are at least two tabs; with zero or one it
        // keeps its layout visibility.
        if (count > 1) {
            mcpts_bottom.setVisibility(View.VISIBLE);
        }
        Bundle args;
        fragments = new Fragment[count];
        selresUrls = new String[count];
        resUrls = new String[count];
        description = new String[count];
        for (int i = 0; i < count; i++) {
            resUrls[i] = menulist.get(i).getDefaultIcon();
            selresUrls[i] = menulist.get(i).getDescription();
            description[i] = menulist.get(i).getName();
            // The modules are looked up by the menu's ID and decide which fragment the tab gets.
            ArrayList<AppModule> modules = new ModuleGridPresenter().getMenuModules(menulist.get(i).getID());
            // The menu named 首页 always gets a HomeFragment holding all its modules, whatever their
            // count.
            if (menulist.get(i).getName().equals("首页")) {
                fragments[i] = HomeFragment.newInstance(modules);
            } else {
                // Exactly one module gives a single-page tab. Zero or several modules, or one
                // native module with no fragment of its name, fall through to
                // LoadModuleListFragment.
                if (modules.size() == 1) {
                    args = new Bundle();
                    // A web module gets a LoadURLFragment. Its URL joins the "ws" base with the
                    // module name, the module ID and AuthKey. For example, base W, name N and ID 7
                    // give W?titleinfo={'MiddleTitle':'N','RightTitle':'首页'}&PageID=7&AuthKey=
                    // followed by the key.
                    if (modules.get(0).getIsHttp().equals("Y")) {
                        fragments[i] = new LoadURLFragment();
                        args.putSerializable("Module", modules);
                        String url = String.format("%s?titleinfo={'MiddleTitle':'%s','RightTitle':'首页'}&PageID=%s&AuthKey=%s", util.getString("ws"), modules.get(0).getName(), modules.get(0).getID(), AuthKey);
                        args.putString("TOURL", url);
                        fragments[i].setArguments(args);
                        // continue skips the LoadModuleListFragment fallback below.
                        continue;
                    }
                    // The class name is built from the fragment package, e.g. ActivityName "Foo"
                    // gives "com.telvolia.ylsfa.ui.fragment.Foo".
                    fragments[i] = NetworkUtil.newFragment("com.telvolia.ylsfa.ui.fragment." + modules.get(0).getActivityName());
                    // Params is set before the null check. When no fragment class matches, this
                    // Bundle is dropped and the fallback builds a new one.
                    args.putString("Params", modules.get(0).getParams());
                    if (fragments[i] != null) {
                        fragments[i].setArguments(args);
                        continue;
                    }
                }
                // Fallback for zero or several modules, or a native module with no matching
                // fragment class: the list fragment receives every module of the menu.
                fragments[i] = new LoadModuleListFragment();
                args = new Bundle();
                args.putSerializable("AppModule", modules);
                fragments[i].setArguments(args);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_peron:
                // Drawer items first call openRightLayout, which closes the open drawer, and then
                // act. Exit and upload progress do not toggle the drawer.
                openRightLayout();
                break;
            case R.id.ll_changepwd:
                openRightLayout();
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_configschedule:
                openRightLayout();
                openActivity(ConfigScheduleActivity.class);
                break;
            case R.id.ll_exit:
                // "AL" is removed before the exit dialog is shown, so it is gone whether or not
                // the user confirms.
                util.remove("AL");
                MessageUtils.showExitDialog(this, "请确认是否退出应用？");
                break;
            case R.id.ll_getversion:
                openRightLayout();
                // A new AppUpdatePresenter is built for each tap.
                new AppUpdatePresenter(this).checkAppUpdate();
                break;
            case R.id.ll_kbcatalog:
                openRightLayout();
                openActivity(KBCatalogsActivity.class);
                break;
            case R.id.ll_notice:
                openRightLayout();
                openActivity(NoticeListActivity.class);
                break;
            case R.id.ll_setgesturelock:
                openRightLayout();
                openActivity(GestureLockActivity.class);
                break;
            case R.id.ll_sync:
                openRightLayout();
                // Reuses the presenter created in beforeSetViews.
                syncBaseDataPresenter.initData();
                break;
            case R.id.ll_uploadprogress:
                openActivity(UploadProgressActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back press shows the exit confirmation instead of finishing the activity directly.
        MessageUtils.showExitDialog(this, "请确认是否退出应用？");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen again closes any other stacked activities.
        ActivityStack.getInstance().finishAllExcept(getLocalClassName());
        // A non-empty "ACG" value is shown as the dialog text, and confirming opens
        // ChangePasswordActivity. The key is removed right away, so the prompt appears once per
        // stored value.
        if (!TextUtils.isEmpty(util.getString("ACG"))) {
            MessageUtils.showAlertDialog(this, "请修改密码", util.getString("ACG"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openActivity(ChangePasswordActivity.class);
                }
            });
            util.remove("ACG");
        }
    }
}
