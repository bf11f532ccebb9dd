/*
 * Ad listener for ShareActivity: a() finishes the activity, and every other override, including
 * load failure, does nothing, so a failed ad leaves the screen open.
 */
package com.evrorex.pipphotomaker.Activity;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
