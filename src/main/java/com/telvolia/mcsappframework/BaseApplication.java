/*
 * Serves as the abstract base for the app's Application class: the constructor stores the instance
 * in a static field that getContext returns to code holding no Context, and onCreate sets up the
 * global ImageLoader singleton. Low-memory callbacks also request a garbage collection.
 */
package com.telvolia.mcsappframework;

import android.content.Context;

import java.io.File;
import android.support.multidex.MultiDexApplication;

import com.telvolia.mcsappframework.AppConstants;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class BaseApplication extends MultiDexApplication {
	private static Context sContext;


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    public BaseApplication() {
		sContext = this;
	}
    
    public static Context getContext() {
		if (sContext != null)
			return sContext;

		// Reached only if no instance has been constructed in this process, since the constructor
		// sets the field to this and nothing clears it.
		throw new RuntimeException(
				"Application context is null. Maybe you haven't configured your application.");
	}

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext()); 
    }
    private void initImageLoader(Context context) {

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        config.imageDownloader(AppConstants.getImageDownloader());
        config.denyCacheImageMultipleSizesInMemory();
        // disk cache in the external cache directory, or the internal one when external storage is unavailable
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) cacheDir = context.getCacheDir();
        // UnlimitedDiskCache applies no size limit, the null second argument gives no reserve
        // directory, and Md5FileNameGenerator names each cached file by an MD5 hash of its URI.
        config.diskCache(new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator()));
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }
}
