/*
 * Handles the high-quality button of the photo-quality dialog. It sets the shared CameraParam to
 * picture height 1280 and quality 60, attaches it to the prepared intent, and starts the photo
 * activity for a result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class HighQualityListener implements DialogInterface.OnClickListener{

    final TakePhotoClickListener outer;
    final CameraParam takePhotoParam;
    final Intent intent;

    HighQualityListener(TakePhotoClickListener outer,CameraParam param,Intent intent){
        this.outer=outer;
        this.takePhotoParam=param;
        this.intent=intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        takePhotoParam.setPicHight(1280);
        takePhotoParam.setPicQuality(60);
        intent.putExtra("CameraParam", takePhotoParam);
        // Both quality choices launch with request code 1. The row position put on this intent by
        // TakePhotoClickListener travels with it.
        outer.itemType.activity.startActivityForResult(intent, 1);
    }
}
