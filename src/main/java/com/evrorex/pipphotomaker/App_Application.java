package com.evrorex.pipphotomaker;

import android.app.Application;

import b.c.a.b.d_2;
import b.c.a.b.e_2;
import b.c.a.b.g_2;

import com.crashlytics.android.a_2;
import com.google.android.gms.ads.g;

import io.fabric.sdk.android.f;

public class App_Application extends Application {
    /**
     * Assigned in onCreate and never cleared here.
     */
    private static App_Application instance;
    /**
     * Static and filled in onCreate, so anything reading it before onCreate finishes sees null.
     */
    public static e_2 imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new a_2());
        // Load AsyncTask early on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }
        instance = this;
        g.a(this, "YOUR_ADMOB_APP_ID");

        this.imageLoader = e_2.a();
        d_2.a_2 builder = new d_2.a_2();
        builder.a(R.mipmap.ic_launcher);
        builder.b(R.mipmap.ic_launcher);
        builder.c(R.mipmap.ic_launcher);
        builder.a(true);
        builder.c(true);
        builder.b(false);
        d_2 options = builder.a();
        g_2.a_2 configb = new g_2.a_2(getApplicationContext());
        configb.a(options);
        // 50 * 1024 * 1024 = 52,428,800; the next call uses the same figure.
        configb.b(50 * 1024 * 1024);
        configb.a(50 * 1024 * 1024);
        configb.c(5);
        configb.b();

        g_2 config = configb.a();
        imageLoader.a(config);
    }
}
