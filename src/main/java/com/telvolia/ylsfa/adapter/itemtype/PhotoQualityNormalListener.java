package com.telvolia.ylsfa.adapter.itemtype;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.entity.CameraParam;

/**
 * Chosen for normal quality: smaller, more compressed photos than the high setting.
 */
class PhotoQualityNormalListener implements DialogInterface.OnClickListener {
	final TakePhotoClickListener parent;
	final CameraParam takePhotoParam;
	final Intent intent;

	PhotoQualityNormalListener(TakePhotoClickListener o, CameraParam takePhotoParam, Intent intent) {
		this.parent = o;
		this.takePhotoParam = takePhotoParam;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Normal gives height 800 at quality 40; high gives 1280 at 60.
		this.takePhotoParam.setPicHight(800.0F);
		this.takePhotoParam.setPicQuality(40);
		this.intent.putExtra("CameraParam", this.takePhotoParam);
		// Request code 1 must match what the activity checks in its result handler.
		this.parent.itemType.activity.startActivityForResult(this.intent, 1);
	}

}
