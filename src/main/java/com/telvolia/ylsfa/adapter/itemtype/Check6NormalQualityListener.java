/*
 * Handles the normal-quality button of the quality dialog shown by Check6TakePhotoClickListener.
 * It completes the shared CameraParam and launches TakePhotoActivity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check6NormalQualityListener implements DialogInterface.OnClickListener {
    final /* synthetic */ Check6TakePhotoClickListener outerListener;
    final /* synthetic */ Intent intent;
    final /* synthetic */ CameraParam takePhotoParam;

    Check6NormalQualityListener(Check6TakePhotoClickListener outerListener, CameraParam cameraParam, Intent intent) {
        this.outerListener = outerListener;
        this.takePhotoParam = cameraParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Height 800 goes with quality 40, against 1280 and 60 on the high-quality path.
        this.takePhotoParam.setPicHight(800.0f);
        this.takePhotoParam.setPicQuality(40);
        this.intent.putExtra("CameraParam", this.takePhotoParam);
        // Request code 1 is the same as on the high-quality path, so both choices reach the result
        // handler the same way.
        this.outerListener.outer.activity.startActivityForResult(this.intent, 1);
    }
}
