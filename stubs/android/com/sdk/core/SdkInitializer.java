// Stand-in for com.sdk.core.SdkInitializer, an opaque third-party SDK start-up call that Maven
// Central does not serve. The app uses no result of it; this one only keeps the application context.
package com.sdk.core;

import android.content.Context;

public class SdkInitializer {
    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
