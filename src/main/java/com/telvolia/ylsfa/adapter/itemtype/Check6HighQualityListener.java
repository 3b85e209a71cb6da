package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

/**
 * Handler for the "高清" (high definition) button. It uses picture height 1280 and quality 60, and
 * also uses request code 1.
 */
class Check6HighQualityListener implements DialogInterface.OnClickListener {
    final /* synthetic */ Check6TakePhotoClickListener this$1;
    final /* synthetic */ Intent val$intent;
    final /* synthetic */ CameraParam val$takePhotoParam;

    Check6HighQualityListener(Check6TakePhotoClickListener this$1, CameraParam cameraParam, Intent intent) {
        this.this$1 = this$1;
        this.val$takePhotoParam = cameraParam;
        this.val$intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.val$takePhotoParam.setPicHight(1280.0f);
        this.val$takePhotoParam.setPicQuality(60);
        this.val$intent.putExtra("CameraParam", this.val$takePhotoParam);
        this.this$1.outer.activity.startActivityForResult(this.val$intent, 1);
    }
}
