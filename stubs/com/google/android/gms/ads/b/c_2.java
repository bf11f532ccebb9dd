// Stand-in for the ads SDK's rewarded video ad: loads on the next turn of the main loop, and a
// shown ad closes on the next turn, without a reward.
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d_2 listener;
    private boolean loaded;

    public c_2(Context context) {
    }

    public void a(d_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(String adUnitId, com.google.android.gms.ads.c_2 request) {
        handler.post(() -> {
            loaded = true;
            listener.ba();
        });
    }

    /** Is an ad loaded. */
    public boolean ja() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.I();
        handler.post(listener::Q);
    }
}
