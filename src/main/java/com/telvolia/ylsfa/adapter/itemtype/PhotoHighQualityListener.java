/*
 * Handles the positive button of the photo quality dialog. It sets picture height 1280 and quality
 * 60 on the CameraParam, attaches the CameraParam to the intent as "CameraParam" and starts
 * TakePhotoActivity for a result with request code 1.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class PhotoHighQualityListener implements DialogInterface.OnClickListener{
        final PhotoClickListener parent;
        final CameraParam takePhotoParam;
        final Intent intent;
        PhotoHighQualityListener(PhotoClickListener o, CameraParam c, Intent it){
            parent = o;
            takePhotoParam = c;
            intent = it;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            takePhotoParam.setPicHight(1280.0f);
            takePhotoParam.setPicQuality(60);
            intent.putExtra("CameraParam", takePhotoParam);
            parent.itemType.activity.startActivityForResult(intent, 1);
        }
    }
