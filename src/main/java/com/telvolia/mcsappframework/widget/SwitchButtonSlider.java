/*
 * Animates the switch's knob from its current x to the on or off limit. startSlide seeds a
 * Scroller over button.duration; run then re-posts itself on the button each frame, pushing the
 * scroller's x through setSlideX and redrawing, until the scroll ends.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 
 * 开关按钮滑动阀
 * 
 */
class SwitchButtonSlider implements Runnable {

	private Scroller scroller;

	final SwitchButton button;

	public SwitchButtonSlider(SwitchButton button, Context context, Interpolator interpolator) {
		this.button = button;
		this.scroller = new Scroller(context, interpolator);
	}

	public void startSlide(boolean isOn) {
		int startX = button.tempSlideX;
		int endX = isOn ? button.tempMaxSlideX : button.tempMinSlideX;
		scroller.startScroll(startX, 0, endX - startX, 0, button.duration);
		button.post(this);
	}

	public void run() {
		if (scroller.computeScrollOffset()) {
			button.setSlideX(scroller.getCurrX());
			button.invalidate();
			button.post(this);
		}
	}
}
