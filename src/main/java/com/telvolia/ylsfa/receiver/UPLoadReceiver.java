/*
 * Forwards the UPLoadInfo broadcast to UPLoadServices when the network is available, reusing the
 * received intent with its class replaced, so its action and extras reach the service.
 */
package com.telvolia.ylsfa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.ylsfa.service.UPLoadServices;

public class UPLoadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.telvolia.ylsfa.intent.UPLoadInfo") && NetworkUtil.isNetworkAvailable(context)) {
            intent.setClass(context, UPLoadServices.class);
            context.startService(intent);
        }
    }
}
