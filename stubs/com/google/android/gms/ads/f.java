// Stand-in for the ads SDK's interstitial ad: loads on the next turn of the main loop, and a shown
// ad closes on the next turn.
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

    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        // Every load succeeds on the next main-loop turn; the real ad can report a failed load
        // instead.
        handler.post(() -> {
            loaded = true;
            listener.d();
        });
    }

    /** Is an ad loaded. */
    public boolean b() {
        return loaded;
    }

    /** Show. */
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
