/*
 * Starts a photo capture for the promotion row at position. It builds the Intent and a CameraParam
 * whose watermark holds the current date-time and the owner's firstText and secondText, then asks
 * for a quality.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class PromotionOurTakePhotoClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final int position;

    PromotionOurTakePhotoClickListener(PromotionOurItemType owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Both button listeners get the same Intent and CameraParam and set size and quality on them
     * before launching. PromotionOurNormalQualityListener is the negative button.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, TakePhotoActivity.class);
        intent.putExtra("position", this.position);
        CameraParam takePhotoParam = new CameraParam();
        takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n" + "拍摄地址：" + this.owner.firstText + "\n" + "员工编码：" + this.owner.secondText);
        (new AlertDialog.Builder(this.owner.activity, 3)).setMessage("请选择照片品质").setPositiveButton("高清", new PromotionOurHighQualityListener(this, takePhotoParam, intent)).setNegativeButton("普通", new PromotionOurNormalQualityListener(this, takePhotoParam, intent)).show();
    }
}
