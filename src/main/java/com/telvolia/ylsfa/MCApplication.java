/*
 * Sets up the application process. onCreate initializes the SDK and crash reporting, caches the
 * download URL prefix from the session store, and registers two broadcast receivers that
 * onTerminate later unregisters. getDeviceCode resolves a device id from the session store, then
 * from a file on external storage, then from a fresh UUID, and keeps both stores in step.
 */
package com.telvolia.ylsfa;

import android.content.Context;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.sdk.core.SdkInitializer;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.photo.AppStorage;
import com.telvolia.ylsfa.receiver.HeartBeatReceiver;
import com.telvolia.ylsfa.receiver.UPLoadReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport.UserStrategy;

import java.io.File;
import java.util.UUID;

public class MCApplication extends BaseApplication {
    private HeartBeatReceiver heartBeatReceiver;
    private UPLoadReceiver upLoadReceiver;
    public static String DownLoadUrl = "";
    public static String DeviceID = "";

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this);
        initCrash();
        // A missing stored prefix becomes an empty string, so adapters that prepend it to image
        // ids never get a "null" prefix.
        DownLoadUrl = SessionManager.getInstance().getString("DownLoadUrl") == null ? "" : SessionManager.getInstance().getString("DownLoadUrl");

        // The heartbeat and upload broadcasts the app sends itself; onTerminate unregisters them.
        heartBeatReceiver = new HeartBeatReceiver();
        registerReceiver(heartBeatReceiver, new IntentFilter("com.telvolia.ylsfa.intent.HEARTBEAT"));
        upLoadReceiver = new UPLoadReceiver();
        registerReceiver(upLoadReceiver, new IntentFilter("com.telvolia.ylsfa.intent.UPLoadInfo"));

    }


    /**
     * 获得设备码
     *
     * @return
     */
    public static String getDeviceCode() {
        // The lookup order is the session value, then the file at AppStorage.rootPath, then a new
        // random UUID. A found id is saved to the session, and the file is written when it is
        // absent or a new id was made. Any exception is swallowed and the last value assigned is
        // returned, which may still be null or empty if reading failed.
        DeviceID = SessionManager.getInstance().getString("VGD");
        try {
            DeviceID = TextUtils.isEmpty(DeviceID) ? NetworkUtil.readFile(AppStorage.rootPath) : DeviceID;
            if (!TextUtils.isEmpty(DeviceID)) {
                SessionManager.getInstance().putString("VGD", DeviceID);
                if (!new File(AppStorage.rootPath).exists()) {
                    NetworkUtil.writeFile(DeviceID, AppStorage.rootPath);
                }
            } else {
                DeviceID = UUID.randomUUID().toString();
                SessionManager.getInstance().putString("VGD", DeviceID);
                NetworkUtil.writeFile(DeviceID, AppStorage.rootPath);
            }
        } catch (Exception ex) {
        }
        return DeviceID;
    }

    private void initCrash() {
        Context context = this;
        UserStrategy strategy = new UserStrategy(context);
        String packageName = context.getPackageName();
        String processName = NetworkUtil.getProcessName(android.os.Process.myPid());
        // Crash uploads are enabled only when the current process name is unknown or equals the
        // package name, which is the main process.
        boolean isDebug = (processName == null || processName.equals(packageName));
        strategy.setUploadProcess(isDebug);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(heartBeatReceiver);
        unregisterReceiver(upLoadReceiver);
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
