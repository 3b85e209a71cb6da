/*
 * Each heartbeat broadcast asks UserLoginImpl for new messages, writes the stored AK value back
 * when that succeeds, and sets a one-shot wakeup alarm that sends the same broadcast ten minutes
 * later, so each delivery schedules the next.
 */
package com.telvolia.ylsfa.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;

/**
 * 功能描述: 接收心跳唤醒的广播
 *
 */
public class HeartBeatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.telvolia.ylsfa.intent.HEARTBEAT")) {
            UserLoginImpl.getInstance().GetNewMsg(new ViewResultSubscriber<String>(null) {
                @Override
                protected void onSuccess(int code, String data, String message, int index) {
                    // Reads AK from SessionManager and stores it again under the same key, with
                    // 120 as the extra putString argument.
                    SessionManager.getInstance().putString("AK", SessionManager.getInstance().getString("AK"), 120);
                }
            });
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Same action, request code 0 and FLAG_UPDATE_CURRENT yield a matching PendingIntent,
            // so set() replaces any pending heartbeat alarm instead of stacking a second one.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent("com.telvolia.ylsfa.intent.HEARTBEAT"), PendingIntent.FLAG_UPDATE_CURRENT);
            //after ten minutes it will trigger again.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10 * 60 * 1000, pending);
        }
    }
}
