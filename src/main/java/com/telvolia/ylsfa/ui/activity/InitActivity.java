/*
 * Launch screen: it encrypts the local "mcs.db" if that file is unencrypted, then checks the app's
 * signature against a fixed fingerprint string. If the check fails it shows a toast and closes. If
 * it passes, a two-second timer routes to LoginActivity or MainTabActivity based on the stored
 * session values, then finishes this screen.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.commonsware.cwac.saferoom.SQLCipherUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.utils.SignatureChecker;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylyogurt.R;

import java.io.IOException;

public class InitActivity extends Activity {
    /**
     * The SessionManager singleton, the same instance that onFinish reads "ClientInfo" from.
     */
    SessionManager util = SessionManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        // An existing unencrypted "mcs.db" is encrypted in place, with the passphrase AppDatabase
        // opens it with. An IOException is only logged, and start-up carries on.
        SQLCipherUtils.State status = SQLCipherUtils.getDatabaseState(this, "mcs.db");
        // The state is matched by its string form, and any state other than "UNENCRYPTED" leaves
        // the file untouched.
        if (status.toString().equals("UNENCRYPTED")) {
            try {
                SQLCipherUtils.encrypt(this, "mcs.db", "PASSPHRASE_PLACEHOLDER".toCharArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        SignatureChecker autoUpdate = new SignatureChecker(this, "6B:B8:46:13:A8:C7:EC:AD:D2:B7:4C:61:62:9D:86:DF:B3:E1:47:C7");
        // On failure no timer is started, so no next screen opens.
        if (!autoUpdate.verify()) {
            MessageUtils.showToast("请前往官方渠道下载正版 app");
            finish();
        } else {
            // The interval equals the duration, so onTick has no work and only onFinish matters.
            CountDownTimer count = new CountDownTimer(2 * 1000, 2 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Without a stored ClientInfo, "AK" is removed so appKey reads null and the
                    // route below goes to login.
                    if ((ClientInfo) SessionManager.getInstance().getObject("ClientInfo") == null) {
                        util.remove("AK");
                    }
                    String appKey = null;
                    try {
                        // If reading fails, "AK" is removed as well and appKey stays null.
                        appKey = (String) util.readObject("AK");
                    } catch (Exception e) {
                        util.remove("AK");
                        e.printStackTrace();
                    }
                    Intent i = new Intent();
                    // Any one condition sends the user to login: no appKey, an appKey not exactly
                    // 36 characters long, an empty "P", or a non-empty "sly". A 36-character
                    // appKey with "P" set and "sly" empty opens MainTabActivity.
                    if (appKey == null || appKey.length() != 36 || TextUtils.isEmpty(util.getString("P")) || !TextUtils.isEmpty(util.getString("sly"))) {
                        i.setClass(InitActivity.this, LoginActivity.class);
                    } else {
                        i.setClass(InitActivity.this, MainTabActivity.class);
                    }
                    startActivity(i);
                    // Zero for both animations switches screens with no transition.
                    overridePendingTransition(0, 0);
                    InitActivity.this.finish();
                }
            };
            count.start();
        }
    }


}
