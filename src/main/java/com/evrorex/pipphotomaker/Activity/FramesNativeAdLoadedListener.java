/*
 * Inflates the unified ad layout and has the activity fill it from the loaded native ad. It then
 * swaps the filled view into the activity's ad placeholder.
 */
package com.evrorex.pipphotomaker.Activity;

import com.evrorex.pipphotomaker.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.g;

/**
 * Shows a loaded native ad in the frames screen's placeholder, in place of its loading title.
 */
class FramesNativeAdLoadedListener implements g.a_2 {
    final FramesActivity activity;

    FramesNativeAdLoadedListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g nativeAd) {
        // attachToRoot is false, so the placeholder's layout params apply but the view is added
        // only after it has been filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, activity.adLoadingLayout, false);
        activity.populateNativeAd(nativeAd, adView);
        // Clearing first removes the loading title and any earlier ad, so the placeholder holds a
        // single child afterwards.
        activity.adLoadingLayout.removeAllViews();
        activity.adLoadingLayout.addView(adView);
    }
}
