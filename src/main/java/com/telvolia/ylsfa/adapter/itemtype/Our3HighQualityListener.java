/*
 * Handles the high-quality button of the photo dialog: sets larger size and quality on the camera
 * parameters, attaches them to the prepared intent and starts the photo activity for a result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class Our3HighQualityListener
  implements DialogInterface.OnClickListener
{
  final Our3TakePhotoClickListener parent;
  final CameraParam cameraParam;
  final Intent intent;
  
  Our3HighQualityListener(Our3TakePhotoClickListener param6, CameraParam paramCameraParam, Intent paramIntent)
  {
    this.parent = param6;
    this.cameraParam = paramCameraParam;
    this.intent = paramIntent;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // 1280 height with quality 60, against 800 and 40 in the normal-quality listener.
    this.cameraParam.setPicHight(1280.0F);
    this.cameraParam.setPicQuality(60);
    this.intent.putExtra("CameraParam", this.cameraParam);
    // Uses request code 1, the same as the normal-quality listener.
    this.parent.owner.activity.startActivityForResult(this.intent, 1);
  }
}
