package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class NormalQualityListener implements DialogInterface.OnClickListener {

    final PhotoClickListener parent;
    final CameraParam takePhotoParam;
    final Intent intent;

    NormalQualityListener(PhotoClickListener parent, CameraParam takePhotoParam, Intent intent) {
        this.parent = parent;
        this.takePhotoParam = takePhotoParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Normal quality is height 800 at quality 40. Request code 1 marks the photo result.
        takePhotoParam.setPicHight(800f);
        takePhotoParam.setPicQuality(40);
        intent.putExtra("CameraParam", takePhotoParam);
        parent.itemType.activity.startActivityForResult(intent, 1);
    }
}
