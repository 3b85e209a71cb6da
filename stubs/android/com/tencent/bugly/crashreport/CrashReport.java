/*
 * Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport). The served SDK loads, but it
 * reports to its own servers, which can't be reached from here; this stand-in keeps the calls the app
 * makes and sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(String id) {
    }
}
