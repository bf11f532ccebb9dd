/*
 * Listener for MainActivity's rewardedAd: Q() and b(errorCode) both dismiss the loading dialog,
 * a(item) sets rewardEarned to true, ba() shows the ad only when rewardedAd.ja() returns true, and
 * the other callbacks do nothing.
 */
package com.evrorex.pipphotomaker.Activity;

import com.google.android.gms.ads.b.b_2;
import com.google.android.gms.ads.b.d_2;

class MainAdListener implements d_2 {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void I() {

    }

    @Override
    public void J() {

    }

    @Override
    public void L() {

    }

    @Override
    public void Q() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void R() {

    }

    @Override
    public void a(b_2 item) {
        activity.rewardEarned = true;
    }

    @Override
    public void b(int errorCode) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void ba() {
        if (activity.rewardedAd.ja()) {
            activity.rewardedAd.show();
        }
    }
}
