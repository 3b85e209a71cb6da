/*
 * Handles the negative button of the photo quality dialog with smaller settings than
 * PhotoHighQualityListener: height 800 and quality 40. It then attaches the CameraParam as
 * "CameraParam" and starts the activity with the same request code 1 that listener uses.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class PhotoNormalQualityListener implements DialogInterface.OnClickListener{
        final PhotoClickListener parent;
        final CameraParam takePhotoParam;
        final Intent intent;
        PhotoNormalQualityListener(PhotoClickListener o, CameraParam c, Intent it){
            parent = o;
            takePhotoParam = c;
            intent = it;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            takePhotoParam.setPicHight(800.0f);
            takePhotoParam.setPicQuality(40);
            intent.putExtra("CameraParam", takePhotoParam);
            parent.itemType.activity.startActivityForResult(intent, 1);
        }
    }
