/*
 * Handles the normal-quality button of the photo-quality dialog, the smaller counterpart of
 * Check4HighQualityListener. It sets an 800 picture height and quality 40 on the shared capture
 * parameters, then attaches them to the camera intent and starts the capture.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check4NormalQualityListener implements DialogInterface.OnClickListener {
   final Check4TakePhotoClickListener outerListener;
   final CameraParam takePhotoParam;
   final Intent intent;

   Check4NormalQualityListener(Check4TakePhotoClickListener outerListener, CameraParam takePhotoParam, Intent intent) {
      this.outerListener = outerListener;
      this.takePhotoParam = takePhotoParam;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.takePhotoParam.setPicHight(800.0F);
      this.takePhotoParam.setPicQuality(40);
      // The extra is added only after both setters have run. As with the high-quality path, the
      // result returns to the owner's activity under request code 1.
      this.intent.putExtra("CameraParam", this.takePhotoParam);
      this.outerListener.owner.activity.startActivityForResult(this.intent, 1);
   }
}
