/*
 * Animates a zoom from startScale to endScale around a focal point over attacher.ZOOM_DURATION,
 * reposting itself on each animation frame until the interpolated fraction reaches 1.
 */
package com.telvolia.mcsappframework.photoview;

import android.widget.ImageView;

import uk.co.senab.photoview.Compat;

class FlingAnimator implements Runnable {
	final PhotoViewAttacher attacher;
	private final float focalX;
	private final float focalY;
	private final long startTime;
	private final float startScale, endScale;

	public FlingAnimator(PhotoViewAttacher attacher, float startScale, float endScale, float focalX, float focalY) {
		this.attacher = attacher;
		this.focalX = focalX;
		this.focalY = focalY;
		startTime = System.currentTimeMillis();
		this.startScale = startScale;
		this.endScale = endScale;
	}

	@Override
	public void run() {
		ImageView imageView = attacher.getImageView();
		if (imageView != null) {
			float t = getInterpolatedFraction();
			// postScale is relative, so the target scale is divided by the current one; with a
			// current scale of 1.5 and a target of 2, the factor is 2/1.5 ≈ 1.33.
			float scale = (startScale + (t * (endScale - startScale))) / attacher.getScale();
			attacher.mSuppMatrix.postScale(scale, scale, focalX, focalY);
			attacher.checkAndDisplayMatrix();
			if (t < 1.0f) {
				Compat.postOnAnimation(imageView, this);
			}
		}
	}

	private float getInterpolatedFraction() {
		// Elapsed time is capped at the full duration so the fraction never passes 1.
		float t = Math.min(1f, (System.currentTimeMillis() - startTime) * 1f / attacher.ZOOM_DURATION);
		return PhotoViewAttacher.sInterpolator.getInterpolation(t);
	}
}
