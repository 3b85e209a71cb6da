package com.telvolia.mcsappframework;

import com.telvolia.ylyogurt.R;

/**
 * Pictures of the framework's screens.
 */
public final class PictureResources {

    public static final int ic_switch_camera = R.drawable.ic_switch_camera;
}
