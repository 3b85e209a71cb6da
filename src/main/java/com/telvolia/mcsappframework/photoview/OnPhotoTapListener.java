package com.telvolia.mcsappframework.photoview;

import android.view.View;

/**
 * A callback to be invoked when the Photo is tapped with a single tap.
 */
public interface OnPhotoTapListener {

	/**
	 * Receives the view and the x and y the caller reports for a tap on the photo.
	 */
	void onPhotoTap(View view, float x, float y);

}
