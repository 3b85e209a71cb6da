/*
 * Asks the server for the latest version record of an app code through a lazily created singleton;
 * the code is sent as JSON and the AppVersion result goes to the supplied subscriber.
 */
package com.telvolia.ylsfa.model.impl;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;

/**
 * 应用程序自动更新服务
 *
 */

public class AppUpdateServiceImpl {
    private volatile static AppUpdateServiceImpl instance = null;

    /**
     * Double-checked locking on the class with a volatile field, so concurrent first calls still
     * create a single instance.
     */
    public static AppUpdateServiceImpl getInstance() {
        if (instance == null) {
            synchronized (AppUpdateServiceImpl.class) {
                if (instance == null) {
                    instance = new AppUpdateServiceImpl();
                }
            }
        }
        return instance;
    }

    private AppUpdateServiceImpl() {
    }

    /**
     * 获取指定应用标识的服务器最新版本号
     *
     * @param appCode          应用编码
     */
    public void GetLastVersionInfo(String appCode, ViewResultSubscriber<AppVersion> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("AppCode", appCode);
        // Uses the four-argument request overload, without the trailing true flag that the other
        // calls here pass.
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "AppUpdateService.GetLastVersionInfo", new Gson().toJson(params));
    }
}
