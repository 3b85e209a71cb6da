/*
 * Starts a photo capture for one list row. It prepares a camera intent that carries the row
 * position and a watermark, then asks which photo quality to use. The intent is launched only from
 * the listener of the chosen button, Check4HighQualityListener or Check4NormalQualityListener, and
 * both share the same CameraParam and intent. Closing the dialog without choosing starts nothing.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class Check4TakePhotoClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final int position;

   Check4TakePhotoClickListener(DisplayCheck4ItemType itemType, int position) {
      this.owner = itemType;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.owner.activity, TakePhotoActivity.class);
      intent.putExtra("position", this.position);
      final CameraParam takePhotoParam = new CameraParam();
      // The watermark lines are labelled capture time, capture address and employee code, and are
      // filled with the current time, owner.visitGuid and owner.tag. The time is taken when the
      // button is pressed, before the quality is chosen.
      takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + this.owner.visitGuid + "\n员工编码：" + this.owner.tag);
      (new AlertDialog.Builder(this.owner.activity, 3)).setMessage("请选择照片品质").setPositiveButton("高清", new Check4HighQualityListener(this, takePhotoParam, intent)).setNegativeButton("普通", new Check4NormalQualityListener(this, takePhotoParam, intent)).show();
   }
}
