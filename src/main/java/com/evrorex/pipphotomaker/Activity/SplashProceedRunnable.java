/*
 * Runnable that only calls proceed() on SplashActivity, so that call can be posted to a handler.
 */
package com.evrorex.pipphotomaker.Activity;

class SplashProceedRunnable implements Runnable {
    final SplashActivity activity;

    SplashProceedRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.proceed();
    }
}
