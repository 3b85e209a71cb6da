/*
 * Opens the camera screen for the display check at a given position, after asking the user to
 * choose a photo quality. The intent carries the position and a camera parameter whose watermark
 * joins fixed labels with the current date-time and the item type's startDate and endDate. The
 * positive button sets height 1280 and quality 60, and the negative one sets 800 and 40. Each then
 * attaches the parameter and starts the camera with request code 1.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

class Our1TakePhotoClickListener implements android.view.View.OnClickListener {
    Our1TakePhotoClickListener(final CheckDisplayOur1ItemType itemType, final int position) {
        super();
        this.itemType = itemType;
        this.position = position;
    }

    public void onClick(View view) {
        final Intent intent = new Intent(itemType.activity, TakePhotoActivity.class);
        intent.putExtra("position", position);
        final CameraParam takePhotoParam = new CameraParam();
        // The watermark time is taken when the button is clicked, not when a quality is chosen, so
        // a slow choice keeps the earlier time.
        takePhotoParam.setWatermark((new StringBuilder()).append("\u62CD\u6444\u65F6\u95F4\uFF1A").append(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME)).append("\n\u62CD\u6444\u5730\u5740\uFF1A").append(itemType.startDate).append("\n\u5458\u5DE5\u7F16\u7801\uFF1A").append(itemType.endDate).toString());
        // Let the user pick the photo quality before taking the picture
        (new android.app.AlertDialog.Builder(itemType.activity, 3)).setMessage("\u8BF7\u9009\u62E9\u7167\u7247\u54C1\u8D28").setPositiveButton("\u9AD8\u6E05", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                takePhotoParam.setPicHight(1280F);
                takePhotoParam.setPicQuality(60);
                // The parameter is attached only after this branch has set its height and quality.
                intent.putExtra("CameraParam", takePhotoParam);
                itemType.activity.startActivityForResult(intent, 1);
            }

        }).setNegativeButton("\u666E\u901A", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The lower-quality branch mirrors the one above with smaller values.
                takePhotoParam.setPicHight(800F);
                takePhotoParam.setPicQuality(40);
                intent.putExtra("CameraParam", takePhotoParam);
                itemType.activity.startActivityForResult(intent, 1);
            }

        }).show();
    }

    final CheckDisplayOur1ItemType itemType;
    final int position;
}
