package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class FillModePictureHighQualityListener implements android.content.DialogInterface.OnClickListener {
   final FillModePictureTakePhotoClickListener this$1;
   final CameraParam val$takePhotoParam;
   final Intent val$intent;

   FillModePictureHighQualityListener(FillModePictureTakePhotoClickListener outer, CameraParam takePhotoParam, Intent intent) {
      this$1 = outer;
      val$takePhotoParam = takePhotoParam;
      val$intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // high quality
      val$takePhotoParam.setPicHight(1280);
      val$takePhotoParam.setPicQuality(60);
      // Setters run before putExtra so the intent carries height 1280 and quality 60; request code
      // 1 is shared with the normal choice.
      val$intent.putExtra("CameraParam", val$takePhotoParam);
      this$1.val$activity.startActivityForResult(val$intent, 1);
   }
}
