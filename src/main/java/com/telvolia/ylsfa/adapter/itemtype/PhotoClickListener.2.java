package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class PhotoClickListener implements View.OnClickListener {
    final DisplayCheck5ItemType itemType;
    final int position;

    PhotoClickListener(DisplayCheck5ItemType itemType, int position) {
        this.itemType = itemType;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(itemType.activity, TakePhotoActivity.class);
        // The row position travels with the intent to TakePhotoActivity.
        intent.putExtra("position", position);
        CameraParam param = new CameraParam();
        // The watermark is built when the dialog opens, so its time is the click time, not the
        // capture time.
        param.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + itemType.visitGuid + "\n员工编码：" + itemType.tag);
        // The camera starts only from a quality button. Dismissing the dialog takes no photo.
        new AlertDialog.Builder(itemType.activity, 3).setMessage("请选择照片品质").setPositiveButton("高清", new HighQualityListener(this, param, intent)).setNegativeButton("普通", new NormalQualityListener(this, param, intent)).show();
    }
}
