/*
 * Ad listener for SplashActivity: a() clears the static interstitialAd and calls proceed(), while
 * load failures and d() defer to the superclass.
 */
package com.evrorex.pipphotomaker.Activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a() {
        SplashActivity.interstitialAd = null;
        activity.proceed();
    }
}
