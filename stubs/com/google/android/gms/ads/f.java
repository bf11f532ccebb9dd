// Stand-in for the ads SDK's interstitial ad; no ad network is reached. A load succeeds on the
// next turn of the main loop; show() opens the ad and closes it on the next turn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        handler.post(() -> {
            loaded = true;
            listener.d();
        });
    }

    /** Is an ad loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad; it has to be loaded again afterwards. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdListener shown = listener;
        shown.e();
        handler.post(shown::a);
    }
}
