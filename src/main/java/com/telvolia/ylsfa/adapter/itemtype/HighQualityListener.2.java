package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class HighQualityListener implements DialogInterface.OnClickListener {

    final PhotoClickListener parent;
    final CameraParam takePhotoParam;
    final Intent intent;

    HighQualityListener(PhotoClickListener parent, CameraParam takePhotoParam, Intent intent) {
        this.parent = parent;
        this.takePhotoParam = takePhotoParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // High quality is height 1280 at quality 60. Both quality listeners share one CameraParam
        // and intent and use request code 1.
        takePhotoParam.setPicHight(1280f);
        takePhotoParam.setPicQuality(60);
        intent.putExtra("CameraParam", takePhotoParam);
        parent.itemType.activity.startActivityForResult(intent, 1);
    }
}
