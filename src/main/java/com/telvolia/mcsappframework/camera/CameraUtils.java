package com.telvolia.mcsappframework.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen size, camera size choice and torch for CameraActivity.
 */
@SuppressWarnings("deprecation")
public class CameraUtils
{
	public static DisplayMetrics getDisplayMetrics(Context context)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * The smallest size whose long side (width, sizes are in sensor orientation) reaches
	 * targetLongSide, else the largest size. E.g. of 4000x3000, 1920x1080 and 1280x720 a target of
	 * 1500 gives 1920x1080.
	 */
	public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int targetLongSide)
	{
		List<Camera.Size> sorted = new ArrayList<Camera.Size>(sizes);
		Collections.sort(sorted, new SizeComparator());
		Camera.Size optimal = sorted.get(0);
		for (Camera.Size size : sorted)
		{
			if (size.width >= targetLongSide)
				optimal = size;
		}
		return optimal;
	}

	public static void turnOnFlashlight(Camera camera)
	{
		setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
	}

	public static void turnOffFlashlight(Camera camera)
	{
		setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
	}

	/**
	 * Does nothing without an open camera or when the camera has no such flash mode.
	 */
	private static void setFlashMode(Camera camera, String mode)
	{
		if (camera == null)
			return;
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFlashModes();
		if (modes != null && modes.contains(mode))
		{
			params.setFlashMode(mode);
			camera.setParameters(params);
		}
	}
}
