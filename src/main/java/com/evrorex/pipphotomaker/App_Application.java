/*
 * Sets up process-wide services once in onCreate, before any activity is created. It calls f.a
 * with itself and a new a_2, forces AsyncTask to load, and passes the app id to g.a. It then
 * configures the static imageLoader that FramesActivity's adapter calls.
 */
package com.evrorex.pipphotomaker;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.crashlytics.android.a_2;
import com.google.android.gms.ads.g;

import io.fabric.sdk.android.f;

public class App_Application extends Application {
    private static App_Application instance;
    public static ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new a_2());
        // Load AsyncTask early on the main thread
        try {
            // Any Throwable from the lookup is swallowed, so startup goes on.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }
        instance = this;
        g.a(this, "YOUR_ADMOB_APP_ID");

        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The launcher icon is shown while loading, for an empty URI and on failure.
        builder.showImageOnLoading(R.mipmap.ic_launcher);
        builder.showImageForEmptyUri(R.mipmap.ic_launcher);
        builder.showImageOnFail(R.mipmap.ic_launcher);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(false);
        DisplayImageOptions options = builder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.defaultDisplayImageOptions(options);
        // 50 * 1024 * 1024 = 52,428,800 bytes, used for this disk cache and for the memory cache
        // below.
        configBuilder.diskCacheSize(50 * 1024 * 1024);
        configBuilder.memoryCacheSize(50 * 1024 * 1024);
        configBuilder.threadPoolSize(5);
        // Keeps one decoded size per image URI in memory instead of several.
        configBuilder.denyCacheImageMultipleSizesInMemory();

        ImageLoaderConfiguration config = configBuilder.build();
        // Must run before any displayImage call, since callers use the static field directly.
        imageLoader.init(config);
    }
}
