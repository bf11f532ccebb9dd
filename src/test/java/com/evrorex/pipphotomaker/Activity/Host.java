/*
 * Static helpers over Robolectric's paused main looper. idle runs everything due now, and idleFor
 * moves the fake clock ahead so delayed messages fire. waitUntil mixes real sleeps with idling,
 * for results that come from other threads. offline clears the active network, so connectivity
 * checks find none.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.*;
import android.net.*;
import android.os.*;

import org.robolectric.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the host's main loop for the tests. */
final class Host {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets real threads (timers, loaders, tasks) work and the main loop take their results. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds of real time, before the final assert
        // fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
