/*
 * Links the frames screen's interstitial to the photo chooser.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes, opens the photo chooser and loads the next ad.
 */
class FramesInterstitialListener extends AdListener {
    final FramesActivity activity;

    FramesInterstitialListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Starts the chooser before handing the activity's interstitialAd a newly built c_2.a_2
        // result. The interstitial object itself is reused, not rebuilt.
        activity.startActivity(new Intent(activity, PhotoChooseActivity.class));
        activity.interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
    }
}
