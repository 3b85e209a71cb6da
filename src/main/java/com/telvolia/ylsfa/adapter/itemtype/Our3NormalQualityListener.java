/*
 * Handles the normal-quality button of the photo dialog by setting smaller size and quality on the
 * camera parameters, putting them on the prepared intent and starting the photo activity for a
 * result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Our3NormalQualityListener
  implements DialogInterface.OnClickListener
{
  final Our3TakePhotoClickListener parent;
  final CameraParam cameraParam;
  final Intent intent;
  
  Our3NormalQualityListener(Our3TakePhotoClickListener param6, CameraParam paramCameraParam, Intent paramIntent)
  {
    this.parent = param6;
    this.cameraParam = paramCameraParam;
    this.intent = paramIntent;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // 800 height and quality 40, lower than the 1280 and 60 of the high-quality choice.
    this.cameraParam.setPicHight(800.0F);
    this.cameraParam.setPicQuality(40);
    this.intent.putExtra("CameraParam", this.cameraParam);
    // Uses request code 1, as the high-quality listener does.
    this.parent.owner.activity.startActivityForResult(this.intent, 1);
  }
}
