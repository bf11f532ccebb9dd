/*
 * Checks the splash interstitialAd on each run: when b() returns true, it calls c() and stops the
 * timer; otherwise, once tickCount exceeds 20, it stops the timer and calls proceed().
 */
package com.evrorex.pipphotomaker.Activity;

import java.util.Timer;

class SplashTimerRunnable implements Runnable {
    final SplashTickTask task;

    SplashTimerRunnable(SplashTickTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (SplashActivity.interstitialAd.b()) {
            SplashActivity.interstitialAd.c();
            Timer timer = task.activity.timer;
            // The null check skips cancelling when an earlier run has already cleared the timer.
            if (timer != null) {
                timer.cancel();
                task.activity.timer = null;
                task.activity.timerTask.cancel();
            }
        } else if (task.activity.tickCount > 20) {
            Timer timer = task.activity.timer;
            if (timer != null) {
                timer.cancel();
                task.activity.timer = null;
                task.activity.timerTask.cancel();
            }
            task.activity.proceed();
        }
    }
}
