/*
 * Handles the high-quality button of the quality dialog shown by Check6TakePhotoClickListener. It
 * completes the shared CameraParam and launches TakePhotoActivity with the prepared intent.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check6HighQualityListener implements DialogInterface.OnClickListener {
    final /* synthetic */ Check6TakePhotoClickListener outerListener;
    final /* synthetic */ Intent intent;
    final /* synthetic */ CameraParam takePhotoParam;

    Check6HighQualityListener(Check6TakePhotoClickListener outerListener, CameraParam cameraParam, Intent intent) {
        this.outerListener = outerListener;
        this.takePhotoParam = cameraParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Height 1280 goes with quality 60, against 800 and 40 in Check6NormalQualityListener.
        this.takePhotoParam.setPicHight(1280.0f);
        this.takePhotoParam.setPicQuality(60);
        // The parameter goes into the intent only after its size and quality are set, and request
        // code 1 tags the result returned to the activity.
        this.intent.putExtra("CameraParam", this.takePhotoParam);
        this.outerListener.outer.activity.startActivityForResult(this.intent, 1);
    }
}
