/*
 * Starts photo capture for one row. It prepares an intent for TakePhotoActivity that carries the
 * row position, builds a CameraParam with a watermark, and asks the user to choose a quality.
 * Our2HighQualityListener or Our2NormalQualityListener then sets size and quality on that same
 * param and intent and launches the activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class Our2TakePhotoClickListener implements View.OnClickListener {
    DisplayCheckOur2Item owner;
    int position;

    Our2TakePhotoClickListener(DisplayCheckOur2Item owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, TakePhotoActivity.class);
        intent.putExtra("position",this.position);
        CameraParam takePhotoParam = new CameraParam();
        // The watermark has three lines: the current date and time, the owner's visitId and the
        // owner's sourceTag.
        takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + this.owner.visitId + "\n员工编码：" + this.owner.sourceTag);
        new AlertDialog.Builder(owner.activity,AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("请选择照片品质")
                .setPositiveButton("高清", new Our2HighQualityListener(this, takePhotoParam, intent))
                .setNegativeButton("普通",new Our2NormalQualityListener(this, takePhotoParam, intent))
        .show();

    }

}
