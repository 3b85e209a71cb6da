/*
 * Offers the app's module-menu lookups through one shared object. Each method packs its arguments
 * into an ArrayMap, serialises it to JSON with Gson and passes it with a remote method name to
 * WsiRequestManager. The result goes to the given ViewResultSubscriber. No state is kept beyond
 * the singleton.
 */
package com.telvolia.ylsfa.model.impl;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.AppMenu;
import com.telvolia.ylsfa.model.entity.AppModule;

import java.util.ArrayList;

/**
 * 应用程序模块服务
 *
 */

public class AppModuleServiceImpl {
    /**
     * volatile together with the second null check inside the lock lets the double-checked lazy
     * creation hand every thread the same fully built instance.
     */
    private volatile static AppModuleServiceImpl instance = null;

    public static AppModuleServiceImpl getInstance() {
        if (instance == null) {
            synchronized (AppModuleServiceImpl.class) {
                if (instance == null) {
                    instance = new AppModuleServiceImpl();
                }
            }
        }
        return instance;
    }

    private AppModuleServiceImpl() {
    }

    /**
     * 获取指定SuperID的应用程序功能模块列表
     *
     */
    public void GetAppMenuList(final int superID, ViewResultSubscriber<ArrayList<AppMenu>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // SuperID is sent as a string while Role stays an integer, so superID 3 serialises to an
        // object with SuperID "3" and Role 5.
        params.put("SuperID", String.valueOf(superID));
        params.put("Role", 5);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "AppModuleIF.GetAppMenuListJson", new Gson().toJson(params), true);
    }

    /**
     * 获取指定Menu的活动页面列表
     *
     */
    public void GetActivityModuleList(int menu, ViewResultSubscriber<ArrayList<AppModule>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // Same shape as the menu request, keyed by Menu instead of SuperID.
        params.put("Menu", String.valueOf(menu));
        params.put("Role", 5);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "AppModuleIF.GetActivityModuleListJson", new Gson().toJson(params), true);
    }


    /**
     * 根据应用程序标识获取网站URL
     *
     * @param appName          应用程序标识
     */
    public void GetWebSiteURL(String appName, ViewResultSubscriber<String> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("AppName", appName);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "AppModuleIF.GetWebSiteURLJson", new Gson().toJson(params), true);
    }
}
