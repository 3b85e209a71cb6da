package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check4HighQualityListener implements DialogInterface.OnClickListener {
   final Check4TakePhotoClickListener owner;
   final CameraParam val$takePhotoParam;
   final Intent val$intent;

   Check4HighQualityListener(Check4TakePhotoClickListener owner, CameraParam takePhotoParam, Intent intent) {
      this.owner = owner;
      this.val$takePhotoParam = takePhotoParam;
      this.val$intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Positive button gives larger pictures: height 1280 at quality 60. The intent and
      // parameters are the same objects the other button uses.
      this.val$takePhotoParam.setPicHight(1280.0F);
      this.val$takePhotoParam.setPicQuality(60);
      this.val$intent.putExtra("CameraParam", this.val$takePhotoParam);
      this.owner.this$0.activity.startActivityForResult(this.val$intent, 1);
   }
}
