/*
 * Shows a non-cancelable dialog that compares the installed app version with an AppVersion record
 * and offers an update. setVersionInfo picks the title and button labels for one of three cases
 * (forced, optional or already current), or shows placeholders when there is no record. The update
 * button dismisses the dialog and passes the record's download URL to updateApk. updateApk opens a
 * DownloadDialog and starts the system package installer on the finished file. The other button
 * dismisses the dialog and runs the caller's callback.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.StringIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.utils.TaskCallback;

import java.io.File;

public class AppUpdateDialog extends Dialog {
    private TextView tv_Cversion;
    private TextView tv_Sversion;
    private TextView txt_about;
    private TextView tv_title;
    private Button bt_update;
    private Button bt_noupdate;
    /**
     * Run with a null argument when the user declines; when null, declining only closes the
     * dialog.
     */
    TaskCallback<Void, Void> notUpdate;
    /**
     * When null, setVersionInfo shows placeholder texts and the update button only closes the
     * dialog.
     */
    AppVersion appversion;

    public AppUpdateDialog(Context context, AppVersion appversion, TaskCallback<Void, Void> callback) {
        super(context, ResourceStyles.Appupdatedialog);
        notUpdate = callback;
        this.appversion = appversion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_versioninfo);
        // Back presses and outside touches do not close the dialog, so it ends only through a
        // button; in the forced case the decline button is hidden as well.
        setCancelable(false);

        tv_Cversion = (TextView) findViewById(ViewIds.tv_Cversion);
        tv_Sversion = (TextView) findViewById(ViewIds.tv_Sversion);
        txt_about = (TextView) findViewById(ViewIds.txt_about);
        tv_title = (TextView) findViewById(ViewIds.tv_title);
        bt_update = (Button) findViewById(ViewIds.bt_update);
        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (appversion != null)
                    updateApk(appversion.getAppDownloadURL());
            }
        });
        bt_noupdate = (Button) findViewById(ViewIds.bt_noupdate);
        bt_noupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (notUpdate != null) notUpdate.todo(null);
            }
        });
        setVersionInfo();
    }

    private void setVersionInfo() {
        PackageInfo mPackageInfo = NetworkUtil.getPackageInfo(getContext());
        // Fallbacks used when the package info can't be read, so the comparisons below then treat
        // the installed build as version code 1.
        int icurrentVersionCode = 1;
        String icurrentversionName = "1.0";
        if (mPackageInfo != null) {
            icurrentVersionCode = mPackageInfo.versionCode;
            icurrentversionName = mPackageInfo.versionName;
        }
        tv_Cversion.setText("v" + icurrentversionName);
        if (appversion != null) {
            tv_Sversion.setText("v" + appversion.getVersionName());
            if (appversion.getCurrentVersion() > icurrentVersionCode)
                tv_Sversion.setTextColor(Color.RED);
            txt_about.setText(appversion.getPublishRemark());
            // Forced case, where the installed code is below both the minimum and the current code
            // (e.g. installed 5, minimum 6, current 8); removing the decline button leaves
            // updating as the only way out.
            if (appversion.getMiniVersion() > icurrentVersionCode
                    && appversion.getCurrentVersion() > icurrentVersionCode) {
                tv_title.setText(StringIds.appupdate_Message1);
                bt_update.setText(StringIds.appupdate_update1);

                bt_update.setTextColor(Color.RED);
                bt_noupdate.setVisibility(View.GONE);
            } else if (appversion.getCurrentVersion() > icurrentVersionCode) {
                tv_title.setText(StringIds.appupdate_Message2);
                bt_update.setText(StringIds.appupdate_update2);
                bt_noupdate.setText(StringIds.appupdate_update3);
            }
            // Already current, e.g. installed 8, current 8; this also covers a minimum above the
            // installed code when the current code is not.
            if (icurrentVersionCode >= appversion.getCurrentVersion()) {
                tv_title.setText(StringIds.appupdate_Message3);
                bt_update.setText(StringIds.appupdate_update4);
                bt_noupdate.setText(StringIds.appupdate_update3);
            }
        } else {
            // Only the texts change here; the buttons keep the labels from the layout.
            tv_Sversion.setText(StringIds.appupdate_Sversion);
            txt_about.setText(StringIds.appupdate_about);
            tv_title.setText(StringIds.appupdate_Message4);
        }
    }

    protected void updateApk(String str) {
        DownloadDialog dialog = new DownloadDialog(getContext(), str, "update.apk", new TaskCallback<Void, File>() {
            @Override
            public Void todo(File param) {
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri data = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", param);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    data = Uri.fromFile(param);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                getContext().startActivity(intent);
                return null;
            }
        });
        dialog.show();
        // Stores 1 under this key in the SessionManager singleton right after the download dialog
        // is shown.
        SessionManager.getInstance().put("IsShowUPdateDialog", 1);
    }
}
