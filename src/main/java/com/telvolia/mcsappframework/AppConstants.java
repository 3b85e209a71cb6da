package com.telvolia.mcsappframework;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Framework-wide settings that BaseApplication reads at start-up.
 */
public final class AppConstants {

    /**
     * The downloader Universal-Image-Loader fetches image URLs with (http, https, file, assets ...).
     */
    public static ImageDownloader getImageDownloader() {
        return new BaseImageDownloader(BaseApplication.getContext());
    }
}
