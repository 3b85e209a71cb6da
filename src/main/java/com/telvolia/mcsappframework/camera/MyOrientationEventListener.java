/*
 * Turns raw device orientation degrees into four quarter-turn steps and counter-rotates a given
 * set of views so they stay upright; CameraActivity reads the step to rotate captured photos.
 * Listening starts as soon as the listener is constructed.
 */
package com.telvolia.mcsappframework.camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyOrientationEventListener extends OrientationEventListener
{
	private int currentOrientation = 0;
	private List<View> mViews = new ArrayList<>();

	public MyOrientationEventListener(Context context)
	{
		super(context);
		enable();
	}

	@Override
	public void onOrientationChanged(int orientation)
	{
		if (ORIENTATION_UNKNOWN == orientation)
			return;

		// Example: 100 degrees gives step 1, and the views are rotated -90; 350 gives step 0. An
		// unknown reading keeps the previous step.
		if ((315 < orientation && orientation < 360) || (orientation >= 0 && orientation <= 45))
		{
			this.currentOrientation = 0;
		}

		if (45 < orientation && orientation <= 135)
		{
			this.currentOrientation = 1;
		}

		if (135 < orientation && orientation <= 225)
		{
			this.currentOrientation = 2;
		}

		if (225 < orientation && orientation <= 315)
		{
			this.currentOrientation = 3;
		}

		for (View v : mViews)
		{
			v.setRotation(-currentOrientation * 90);
		}
	}

	public int getCurrentOrientation()
	{
		return this.currentOrientation;
	}
	
	public void setViewsRotation(List<View> views)
	{
		// The given list replaces the current one, so later changes to it affect which views
		// rotate.
		this.mViews = views;
	}	
}
