/*
 * Launches the photo capture at normal quality when the quality dialog's negative button is
 * pressed, sizing the camera parameters it shares with the high-quality listener and starting the
 * capture activity from the owner's activity.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

class PromotionOurNormalQualityListener implements DialogInterface.OnClickListener {
    final PromotionOurTakePhotoClickListener outerListener;
    final CameraParam takePhotoParam;
    final Intent intent;

    PromotionOurNormalQualityListener(PromotionOurTakePhotoClickListener outerListener, CameraParam takePhotoParam, Intent intent) {
        this.outerListener = outerListener;
        this.takePhotoParam = takePhotoParam;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative-button choice: height 800 at quality 40. Both choices use request code 1, so
        // the result alone can't tell which quality was picked.
        this.takePhotoParam.setPicHight(800.0F);
        this.takePhotoParam.setPicQuality(40);
        // Both values are set before putExtra so the extra carries the 800/40 choice; the intent
        // already holds the row position.
        this.intent.putExtra("CameraParam", this.takePhotoParam);
        this.outerListener.owner.activity.startActivityForResult(this.intent, 1);
    }
}
