/*
 * Drives a fling of a zoomed image. fling sets up the scroller within the display rect's
 * scrollable range, and run, posted on each animation frame, moves the supplementary matrix by the
 * scroller's step until the scroller finishes.
 */
package com.telvolia.mcsappframework.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import uk.co.senab.photoview.Compat;
import uk.co.senab.photoview.scrollerproxy.ScrollerProxy;

class ScrollFlingRunner implements Runnable {

	final PhotoViewAttacher attacher;
	private final ScrollerProxy scroller;
	private int currentX, currentY;

	public ScrollFlingRunner(PhotoViewAttacher attacher, Context context) {
		this.attacher = attacher;
		scroller = ScrollerProxy.getScroller(context);
	}

	public void cancelFling() {
		scroller.forceFinished(true);
	}

	public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
		final RectF rect = attacher.getDisplayRect();
		if (null == rect) {
			return;
		}
		// The scroll position is the negated rect offset: a view 1000 wide showing a rect 1500
		// wide with left at -200 starts at 200 with a range of 0 to 500, while a rect that fits
		// locks that axis at its start.
		final int startX = Math.round(-rect.left);
		final int minX, maxX, minY, maxY;
		if (viewWidth < rect.width()) {
			minX = 0;
			maxX = Math.round(rect.width() - viewWidth);
		} else {
			minX = maxX = startX;
		}
		final int startY = Math.round(-rect.top);
		if (viewHeight < rect.height()) {
			minY = 0;
			maxY = Math.round(rect.height() - viewHeight);
		} else {
			minY = maxY = startY;
		}
		currentX = startX;
		currentY = startY;
		
		if (startX != maxX || startY != maxY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX,
					maxX, minY, maxY, 0, 0);
		}
	}

	@Override
	public void run() {
		if (scroller.isFinished()) {
			return;
		}
		ImageView imageView = attacher.getImageView();
		if ( null == imageView || !scroller.computeScrollOffset() ) {
			return;
		}

		final int newX = scroller.getCurrX(), newY = scroller.getCurrY();
		// Scroll and image move in opposite directions, so the matrix is translated by the old
		// position minus the new one.
		attacher.mSuppMatrix.postTranslate( currentX - newX, currentY - newY);
		attacher.setImageViewMatrix(attacher.getDrawMatrix());

		currentX = newX;
		currentY = newY;

		// Post On animation
		Compat.postOnAnimation(imageView, this);
	}
}
