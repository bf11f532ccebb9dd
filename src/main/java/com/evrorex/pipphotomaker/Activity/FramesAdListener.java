/*
 * Ad listener for FramesActivity whose only override hides the ad-loading layout when an ad fails
 * to load, so that overlay does not stay on screen.
 */
package com.evrorex.pipphotomaker.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FramesAdListener extends AdListener {
    final FramesActivity activity;

    FramesAdListener(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
