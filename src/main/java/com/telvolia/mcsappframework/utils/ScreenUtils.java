/*
 * Reads display metrics through the application context and converts dp to pixels.
 */
package com.telvolia.mcsappframework.utils;

import android.util.DisplayMetrics;

import com.telvolia.mcsappframework.BaseApplication;

/**
 * Screen metrics of the application's display.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive dp to the nearest pixel: 3dp at density 1.5
        // is 4.5, which gives 5.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }
}
