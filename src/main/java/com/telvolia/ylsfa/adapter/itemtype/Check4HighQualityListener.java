/*
 * Handles the high-quality button of the photo-quality dialog. It sets the shared capture
 * parameters to a 1280 picture height and quality 60, attaches them to the camera intent and
 * starts the capture.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check4HighQualityListener implements DialogInterface.OnClickListener {
   final Check4TakePhotoClickListener outerListener;
   final CameraParam takePhotoParam;
   final Intent intent;

   Check4HighQualityListener(Check4TakePhotoClickListener outerListener, CameraParam takePhotoParam, Intent intent) {
      this.outerListener = outerListener;
      this.takePhotoParam = takePhotoParam;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.takePhotoParam.setPicHight(1280.0F);
      this.takePhotoParam.setPicQuality(60);
      // The parameters are set before they are put in as the "CameraParam" extra. The capture
      // result returns to the owner's activity under request code 1.
      this.intent.putExtra("CameraParam", this.takePhotoParam);
      this.outerListener.owner.activity.startActivityForResult(this.intent, 1);
   }
}
