/*
 * Starts a photo capture for a picture item at the given position. The intent carries the position
 * and a CameraParam gets a watermark. A quality dialog then lets one of two listeners finish the
 * parameter and launch the capture.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.SessionManager;

class FillModePictureTakePhotoClickListener implements View.OnClickListener {
   final PictureItemType owner;
   final Activity activity;
   final int position;

   FillModePictureTakePhotoClickListener(PictureItemType outer, Activity activity, int position) {
      owner = outer;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, TakePhotoActivity.class);
      intent.putExtra("position", position);

      // watermark: time taken, visit location and employee code
      CameraParam takePhotoParam = new CameraParam();
      // The address comes from the session value "vstLocation" and the employee code from
      // owner.userName. Check6TakePhotoClickListener takes both from its adapter instead.
      takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils
              .FORMAT_DATE_TIME) + "\n拍摄地址：" + SessionManager.getInstance().get("vstLocation") + "\n员工编码：" + owner.userName);

      // The builder gets theme 3, as in Check6TakePhotoClickListener. The positive button is high
      // quality and the negative button normal, and both share the intent and parameter.
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, 3);
      builder.setMessage("请选择照片品质").setPositiveButton("高清", new FillModePictureHighQualityListener
      (this, takePhotoParam, intent)).setNegativeButton("普通", new FillModePictureNormalQualityListener
      (this, takePhotoParam, intent)).show();

   }
}
