/*
 * Starts taking a photo for the row at position. It prepares an Intent for TakePhotoActivity and a
 * watermarked CameraParam, then asks in an AlertDialog which picture quality to use. The listener
 * for each button sets size and quality on that shared CameraParam and launches the activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class PhotoClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final int position;
    PhotoClickListener(CheckDisplayOur11ItemType tp, int p){
        itemType = tp;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(itemType.activity, TakePhotoActivity.class);
        intent.putExtra("position", position);
        CameraParam takePhotoParam = new CameraParam();
        // The watermark holds the current time, itemType.startDate and itemType.endDate, each on
        // its own line.
        takePhotoParam.setWatermark("拍摄时间："+DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME)+"\n拍摄地址："+itemType.startDate+"\n员工编码：" + itemType.endDate);
        AlertDialog.Builder qualityView = new AlertDialog.Builder(itemType.activity, AlertDialog.THEME_HOLO_LIGHT);
        qualityView.setMessage("请选择照片品质").setPositiveButton("高清", new PhotoHighQualityListener(this, takePhotoParam, intent))
                .setNegativeButton("普通", new PhotoNormalQualityListener(this, takePhotoParam, intent)).show();
    }
}
