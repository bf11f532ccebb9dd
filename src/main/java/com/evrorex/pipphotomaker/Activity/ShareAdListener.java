package com.evrorex.pipphotomaker.Activity;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a() acts, and it finishes the share screen. Every other overridden callback here is
     * empty.
     */
    @Override
    public void a() {
        activity.finish();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override // com.google.android.gms.ads.AdListener
    public void c() {

    }

    @Override // com.google.android.gms.ads.AdListener
    public void d() {

    }

    @Override // com.google.android.gms.ads.AdListener
    public void e() {

    }
}
