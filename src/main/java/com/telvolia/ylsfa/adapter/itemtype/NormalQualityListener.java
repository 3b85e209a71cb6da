/*
 * Handles the normal-quality button of the photo-quality dialog. It sets the shared CameraParam to
 * picture height 800 and quality 40, attaches it to the prepared intent, and starts the photo
 * activity for a result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class NormalQualityListener implements DialogInterface.OnClickListener{

    final TakePhotoClickListener outer;
    final CameraParam takePhotoParam;
    final Intent intent;

    NormalQualityListener(TakePhotoClickListener outer,CameraParam param,Intent intent){
        this.outer=outer;
        this.takePhotoParam=param;
        this.intent=intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        takePhotoParam.setPicHight(800);
        takePhotoParam.setPicQuality(40);
        intent.putExtra("CameraParam", takePhotoParam);
        // This is the same request code 1 used by HighQualityListener. The only difference between
        // the two paths is the height and quality values.
        outer.itemType.activity.startActivityForResult(intent, 1);
    }
}
