/*
 * On each timer tick, increments the activity's tickCount on the timer's thread, then posts a
 * SplashTimerRunnable to the activity's handler for the follow-up work.
 */
package com.evrorex.pipphotomaker.Activity;

import java.util.TimerTask;

class SplashTickTask extends TimerTask {
    final SplashActivity activity;

    SplashTickTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.tickCount++;
        this.activity.handler.post(new SplashTimerRunnable(this));
    }
}
