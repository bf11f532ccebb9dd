// Stand-in for the ads SDK's ad listener; no ad network is reached.
// a() closed, c() left the app, d() loaded, e() opened.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
