package com.telvolia.ylsfa.adapter.itemtype;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;

/**
 * Starts the camera for one row after asking which photo quality to use.
 */
class TakePhotoClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final int position;

	TakePhotoClickListener(PromotionOtherItemType itemType, int position) {
		this.itemType = itemType;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.itemType.activity, TakePhotoActivity.class);
		// The row position travels with the intent so the returned photo can be matched to its
		// row.
		intent.putExtra("position", this.position);
		CameraParam takePhotoParam = new CameraParam();
		// The watermark holds the capture time, the title as the address, and photoTag as the
		// employee code.
		takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址："
				+ this.itemType.title + "\n员工编码：" + this.itemType.photoTag);

		// The intent starts only from a button. Dismissing the dialog takes no photo.
		new AlertDialog.Builder(this.itemType.activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("请选择照片品质")
				.setPositiveButton("高清", new PhotoQualityHighListener(this, takePhotoParam, intent))
				.setNegativeButton("普通", new PhotoQualityNormalListener(this, takePhotoParam, intent)).show();
	}
}
