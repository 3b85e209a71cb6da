/*
 * Handles the negative button of the photo-quality dialog. It sets picture height 800 and quality
 * 40 on the shared CameraParam, puts it in the intent under the key CameraParam, and then starts
 * the photo activity for a result with request code 1.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Our2NormalQualityListener implements DialogInterface.OnClickListener{
    Intent intent;
    CameraParam takePhotoParam;
    Our2TakePhotoClickListener outerListener;
    Our2NormalQualityListener(Our2TakePhotoClickListener owner,CameraParam param,Intent intent){
        this.outerListener=owner;
        this.takePhotoParam=param;
        this.intent=intent;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        takePhotoParam.setPicHight(800);
        takePhotoParam.setPicQuality(40);
        intent.putExtra("CameraParam",takePhotoParam);
        this.outerListener.owner.activity.startActivityForResult(intent, 1);
    }
}
