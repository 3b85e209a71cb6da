/*
 * Acts as the positive button of the photo-quality dialog. It sets height 1280 and quality 60 on
 * the CameraParam built by PromotionOurTakePhotoClickListener, attaches it to that listener's
 * Intent, and starts the capture for result with request code 1 from the owner's activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class PromotionOurHighQualityListener implements DialogInterface.OnClickListener {
    final PromotionOurTakePhotoClickListener outerListener;
    final CameraParam takePhotoParam;
    final Intent intent;

    PromotionOurHighQualityListener(PromotionOurTakePhotoClickListener outerListener, CameraParam takePhotoParam, Intent intent) {
        this.outerListener = outerListener;
        this.takePhotoParam = takePhotoParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.takePhotoParam.setPicHight(1280.0F);
        this.takePhotoParam.setPicQuality(60);
        this.intent.putExtra("CameraParam", this.takePhotoParam);
        this.outerListener.owner.activity.startActivityForResult(this.intent, 1);
    }
}
