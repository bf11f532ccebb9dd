/*
 * Picks one of two ways to leave the launcher screen. With a network, it builds the static
 * interstitial and a Timer that fires SplashTickTask every TICK_MS. Without one, it posts
 * SplashProceedRunnable on the main-thread handler after OFFLINE_DELAY_MS. The interstitial is
 * static, so the reference outlives this activity after finish().
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The launcher: online it waits for the interstitial, at most 20 ticks; offline a short delay.
 */
public class SplashActivity extends AppCompatActivity {
    static final long TICK_MS = 250;
    static final long OFFLINE_DELAY_MS = 2000;
    static com.google.android.gms.ads.f interstitialAd;
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    /**
     * This is volatile because the Timer runs its task on its own thread, not the main one.
     */
    volatile int tickCount;
    private boolean proceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (AppData.isNetworkAvailable(this)) {
            interstitialAd = new com.google.android.gms.ads.f(this);
            interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.a(new SplashAdListener(this));
            interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
            timer = new Timer();
            timerTask = new SplashTickTask(this);
            // The first tick comes after 250 ms and then every 250 ms after that, so 20 ticks last
            // about 5 seconds.
            timer.schedule(timerTask, TICK_MS, TICK_MS);
        } else {
            handler.postDelayed(new SplashProceedRunnable(this), OFFLINE_DELAY_MS);
        }
    }

    /** Opens the main screen and closes the splash, once. */
    void proceed() {
        // The first call wins, and every later call returns here.
        if (proceeded) {
            return;
        }
        proceeded = true;
        // Drops the pending offline runnable, if any, so it can't fire after finish.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
