/*
 * A stateless two-key comparator for camera sizes; compare just forwards to compareSizes.
 */
package com.telvolia.mcsappframework.camera;

import android.hardware.Camera.Size;

import java.util.Comparator;

/**
 * Orders sizes by width descending, then by height ascending.
 */
final class SizeComparator implements Comparator<Size>
{
	public int compare(Size size1, Size size2)
	{
		return compareSizes(size1, size2);
	}

	public int compareSizes(Size size1, Size size2)
	{
		// result is returned only when size1 is narrower, placing it after size2; for widths 640
		// and 1280 it returns 1.
		int result = 1;
		if ((size1.width < size2.width))
		{
			return result;
		}
		else if (size1.width == size2.width)
		{
			if (size1.height < size2.height)
			{
				return -1;
			}
			else if (size1.height == size2.height)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			return -1;
		}
	}
}
