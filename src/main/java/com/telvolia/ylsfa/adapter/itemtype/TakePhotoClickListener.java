/*
 * Starts the photo flow for one list row. It builds an intent to TakePhotoActivity carrying the
 * row position and a watermarked CameraParam, then asks the user to choose a quality. Each dialog
 * button's listener receives the same intent and param, sets size and quality, and launches the
 * activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class TakePhotoClickListener implements View.OnClickListener{

    final int position;
    final CheckDisplayOur12ItemType itemType;

    TakePhotoClickListener(CheckDisplayOur12ItemType itemType,int position){
        this.itemType=itemType;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(itemType.activity, TakePhotoActivity.class);
        // The row index rides along in the intent, so the photo request stays tied to this row.
        mIntent.putExtra("position", position);
        final CameraParam takePhotoParam = new CameraParam();
        // The watermark has three labelled lines: the current date-time, then itemType.startDate
        // and itemType.endDate.
        takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME)
                + "\n拍摄地址：" + itemType.startDate + "\n员工编码：" + itemType.endDate);
        // The param and intent are only launched from a button listener. Closing the dialog any
        // other way starts no photo activity.
        new AlertDialog.Builder(itemType.activity, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("请选择照片品质")
                .setPositiveButton("高清", new HighQualityListener(this,takePhotoParam,mIntent))
                .setNegativeButton("普通", new NormalQualityListener(this,takePhotoParam,mIntent))
                .show();
    }
}
