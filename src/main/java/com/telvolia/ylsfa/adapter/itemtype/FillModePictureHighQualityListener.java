/*
 * Handles the high-quality button of the dialog shown by FillModePictureTakePhotoClickListener. It
 * completes the camera parameters and starts the capture activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class FillModePictureHighQualityListener implements android.content.DialogInterface.OnClickListener {
   final FillModePictureTakePhotoClickListener outerListener;
   final CameraParam takePhotoParam;
   final Intent intent;

   FillModePictureHighQualityListener(FillModePictureTakePhotoClickListener outer, CameraParam takePhotoParam, Intent intent) {
      outerListener = outer;
      this.takePhotoParam = takePhotoParam;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // high quality
      takePhotoParam.setPicHight(1280);
      // Height 1280 and quality 60 are the same values Check6HighQualityListener uses.
      takePhotoParam.setPicQuality(60);
      intent.putExtra("CameraParam", takePhotoParam);
      // The capture starts from the activity held by the click listener, with request code 1.
      outerListener.activity.startActivityForResult(intent, 1);
   }
}
