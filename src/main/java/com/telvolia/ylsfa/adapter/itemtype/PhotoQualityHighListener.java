package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

/**
 * Chosen for high quality: larger, less compressed photos than the normal setting.
 */
class PhotoQualityHighListener implements DialogInterface.OnClickListener {
	final TakePhotoClickListener parent;
	final CameraParam takePhotoParam;
	final Intent intent;

	PhotoQualityHighListener(TakePhotoClickListener o, CameraParam takePhotoParam, Intent intent) {
		this.parent = o;
		this.takePhotoParam = takePhotoParam;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// High gives height 1280 at quality 60; normal gives 800 at 40.
		this.takePhotoParam.setPicHight(1280.0F);
		this.takePhotoParam.setPicQuality(60);
		this.intent.putExtra("CameraParam", this.takePhotoParam);
		// Request code 1 must match what the activity checks in its result handler.
		this.parent.itemType.activity.startActivityForResult(this.intent, 1);
	}
}
