// Stand-in for the ads SDK's native ad loader: a load hands a blank ad to the listener on the next
// turn of the main loop.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.g;

public class b_2 {
    private final g.a_2 listener;

    b_2(g.a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        // Always succeeds with a blank ad and ignores the request; the real loader can also fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new g()));
    }

    public static class a_2 {
        private g.a_2 listener;

        public a_2(android.content.Context context, String adUnitId) {
        }

        public a_2 a(g.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.b_2 options) {
            return this;
        }

        /**
         * The ad listener is dropped here, unlike the real builder.
         */
        public a_2 a(AdListener adListener) {
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
