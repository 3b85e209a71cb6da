/*
 * Starts photo capture for a list position. It builds an intent for TakePhotoActivity carrying the
 * position and a watermarked CameraParam, then asks which picture quality to use. The same intent
 * and parameters go to both dialog buttons. Their listeners set size and quality and launch the
 * activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class Our3TakePhotoClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final int position;
  
  Our3TakePhotoClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, int paramInt)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.position = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.activity, TakePhotoActivity.class);
    localIntent.putExtra("position", this.position);
    CameraParam localCameraParam = new CameraParam();
    // The watermark has three lines, labelled shooting time, shooting address and employee code,
    // holding the current time, the owner's visitId and its sourceTag.
    localCameraParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n" + "拍摄地址：" + this.owner.visitId + "\n" + "员工编码：" + this.owner.sourceTag);
    // The 3 is passed as the Builder's theme argument; "高清" goes to the high-quality listener and
    // "普通" to the normal one, and dismissing without a button starts no capture.
    new AlertDialog.Builder(this.owner.activity, 3).setMessage("请选择照片品质").setPositiveButton("高清", new Our3HighQualityListener(this, localCameraParam, localIntent)).setNegativeButton("普通", new Our3NormalQualityListener(this, localCameraParam, localIntent)).show();
  }
}
