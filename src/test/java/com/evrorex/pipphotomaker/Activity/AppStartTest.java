/*
 * Boots the app on the Robolectric host and checks that the application object is App_Application
 * and that its static image loader is the initialised singleton. It then resolves the package's
 * launch intent and starts SplashActivity with it. Next it polls until the splash finishes. Last,
 * it checks that the interstitial field was cleared within the tick bound and that MainActivity
 * was the activity started next.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.Application;
import android.content.Intent;

import com.evrorex.pipphotomaker.App_Application;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the README's start command does: the application and its image
 * loader, then the activity that the manifest names MAIN/LAUNCHER, online, until its ad closes
 * and it opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsFromTheLauncherThroughItsAdToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App_Application);
        // assertSame proves the static field holds ImageLoader's singleton itself, not a second
        // loader.
        assertSame(ImageLoader.getInstance(), App_Application.imageLoader);
        assertTrue(App_Application.imageLoader.isInited());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Started App_Application with its image loader; launched SplashActivity");
        // Polls up to 100 times with 50 ms sleeps between main-loop drains, and fails if the
        // splash is still open after that.
        Host.waitUntil(splash::isFinishing);
        // The ad's close cleared the field, before more than 20 ticks passed.
        assertNull(SplashActivity.interstitialAd);
        assertTrue(splash.tickCount <= 20);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Its ad was shown and closed; it went on to " + next.getComponent().getShortClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
