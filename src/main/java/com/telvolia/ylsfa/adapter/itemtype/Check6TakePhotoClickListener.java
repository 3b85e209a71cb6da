/*
 * Starts a photo capture for a display-check row. It builds a TakePhotoActivity intent and a
 * watermarked CameraParam, then asks for a quality. The listener for the chosen quality finishes
 * the parameter and launches the intent.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

/**
 * Take-photo button for the row at position. The position travels in the "position" intent
 * extra.
 */
class Check6TakePhotoClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ int position;

    Check6TakePhotoClickListener(DisplayCheck6ItemType owner, int i) {
        this.outer = owner;
        this.position = i;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(this.outer.activity, TakePhotoActivity.class);
        intent.putExtra("position", this.position);
        CameraParam takePhotoParam = new CameraParam();
        // The watermark lines are the capture time, outer.visitId under the address label and
        // outer.tag under the employee-code label, joined by newlines.
        takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + this.outer.visitId + "\n员工编码：" + this.outer.tag);
        // The builder gets theme 3. The positive button is the high-quality choice and the
        // negative button the normal one, and both share this intent and parameter object.
        new AlertDialog.Builder(this.outer.activity, 3).setMessage("请选择照片品质").setPositiveButton("高清", new Check6HighQualityListener(this, takePhotoParam, intent)).setNegativeButton("普通", new Check6NormalQualityListener(this, takePhotoParam, intent)).show();
    }
}
