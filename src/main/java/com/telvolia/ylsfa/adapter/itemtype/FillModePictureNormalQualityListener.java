package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class FillModePictureNormalQualityListener implements android.content.DialogInterface.OnClickListener {
   final FillModePictureTakePhotoClickListener this$1;
   final CameraParam val$takePhotoParam;
   final Intent val$intent;

   FillModePictureNormalQualityListener(FillModePictureTakePhotoClickListener outer, CameraParam takePhotoParam, Intent intent) {
      this$1 = outer;
      val$takePhotoParam = takePhotoParam;
      val$intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // normal quality
      val$takePhotoParam.setPicHight(800);
      val$takePhotoParam.setPicQuality(40);
      // Both buttons use request code 1, so the result alone does not show which quality was
      // picked.
      val$intent.putExtra("CameraParam", val$takePhotoParam);
      this$1.val$activity.startActivityForResult(val$intent, 1);
   }
}
