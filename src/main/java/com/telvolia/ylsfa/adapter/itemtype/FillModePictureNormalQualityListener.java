/*
 * Handles the normal-quality button of the dialog built by FillModePictureTakePhotoClickListener.
 * It sets height 800 and quality 40 on the shared CameraParam, puts it on the shared intent and
 * starts the camera from the row's activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class FillModePictureNormalQualityListener implements android.content.DialogInterface.OnClickListener {
   /**
    * Supplies the activity that starts the camera for a result.
    */
   final FillModePictureTakePhotoClickListener outerListener;
   final CameraParam takePhotoParam;
   final Intent intent;

   FillModePictureNormalQualityListener(FillModePictureTakePhotoClickListener outer, CameraParam takePhotoParam, Intent intent) {
      outerListener = outer;
      this.takePhotoParam = takePhotoParam;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // normal quality
      takePhotoParam.setPicHight(800);
      // These values must be set before putExtra, so the intent carries them.
      takePhotoParam.setPicQuality(40);
      // Both buttons use request code 1, so the result alone does not show which quality was
      // picked.
      intent.putExtra("CameraParam", takePhotoParam);
      outerListener.activity.startActivityForResult(intent, 1);
   }
}
