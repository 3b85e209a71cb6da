package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Check4NormalQualityListener implements DialogInterface.OnClickListener {
   final Check4TakePhotoClickListener owner;
   final CameraParam val$takePhotoParam;
   final Intent val$intent;

   Check4NormalQualityListener(Check4TakePhotoClickListener owner, CameraParam takePhotoParam, Intent intent) {
      this.owner = owner;
      this.val$takePhotoParam = takePhotoParam;
      this.val$intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Negative button gives smaller pictures: height 800 at quality 40, against 1280 at 60 on
      // the other button.
      this.val$takePhotoParam.setPicHight(800.0F);
      this.val$takePhotoParam.setPicQuality(40);
      // Set the parameters before adding the extra, so the intent carries them.
      this.val$intent.putExtra("CameraParam", this.val$takePhotoParam);
      this.owner.this$0.activity.startActivityForResult(this.val$intent, 1);
   }
}
