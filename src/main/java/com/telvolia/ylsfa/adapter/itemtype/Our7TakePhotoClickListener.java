/*
 * Handles a tap on a row's take-photo control. It builds an Intent for TakePhotoActivity that
 * carries the row position and a CameraParam with a watermark. It then asks for a photo quality.
 * Either button finishes the CameraParam, attaches it to the Intent and starts the activity for
 * result with request code 1 from the adapter's activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class Our7TakePhotoClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ int position;

    Our7TakePhotoClickListener(DisplayCheckOurAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        final Intent intent = new Intent(this.adapter.activity, TakePhotoActivity.class);
        intent.putExtra("position", this.position);
        final CameraParam param = new CameraParam();
        // The watermark is fixed at tap time from the current date-time plus the adapter's
        // visitGuid and tableGuid, so time spent in the dialog does not change it.
        param.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + this.adapter.visitGuid + "\n员工编码：" + this.adapter.tableGuid);
        (new AlertDialog.Builder(this.adapter.activity, 3)).setMessage("请选择照片品质").setPositiveButton("高清", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The positive button gives height 1280 and quality 60, and the negative button
                // below gives 800 and 40. Closing the dialog without choosing launches nothing.
                param.setPicHight(1280.0F);
                param.setPicQuality(60);
                intent.putExtra("CameraParam", param);
                Our7TakePhotoClickListener.this.adapter.activity.startActivityForResult(intent, 1);
            }
        }).setNegativeButton("普通", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                param.setPicHight(800.0F);
                param.setPicQuality(40);
                intent.putExtra("CameraParam", param);
                Our7TakePhotoClickListener.this.adapter.activity.startActivityForResult(intent, 1);
            }
        }).show();
    }
}
