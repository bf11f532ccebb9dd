/*
 * Covers the launch screens without the ad path. Offline, the splash waits OFFLINE_DELAY_MS and
 * then opens MainActivity. With storage granted, MainActivity drops its loading dialog, wires
 * Start and four app links, and confirms before exit. With storage refused, the permission
 * screen's result finishes it. started pops the next started activity's class name, or returns
 * null when there is none.
 */
package com.evrorex.pipphotomaker.Activity;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.*;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOfflineOpensTheMainScreenAfterTheDelay() {
        Host.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 100 ms short of the delay nothing has started, and the last 100 ms fires the delayed
        // start.
        Host.idleFor(SplashActivity.OFFLINE_DELAY_MS - 100);
        assertNull(started(splash));
        Host.idleFor(100);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void mainScreenWithPermissionsGrantedStartsLinksAndAsksBeforeExit() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Permissions are granted, so no permission screen is started.
        assertNull(started(main));
        // Idled twice before the dialog is checked, so work queued during the first pass has also
        // run.
        Host.idle();
        Host.idle();
        assertFalse(main.loadingDialog.isShowing());

        main.findViewById(R.id.start).performClick();
        assertEquals(FramesActivity.class.getName(), started(main));
        int[] links = {R.id.app0, R.id.app1, R.id.app2, R.id.app3};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Button i must open AppData.appLinks entry i with ACTION_VIEW, so the list order has
            // to match the four buttons.
            assertEquals(Uri.parse(AppData.appLinks.get(i).getUrl()), view.getData());
        }

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No only dismisses the exit dialog, while Yes finishes the screen.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenFinishesWhenStorageIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without granted permissions, the first activity started is the permission request, with
        // the permissions to ask in its extras.
        Intent ask = shadowOf(main).getNextStartedActivity();
        TedPermissionActivity permissions = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        String[] asked = ask.getStringArrayExtra("permissions");
        assertEquals(2, asked.length);
        // Refusing just one of the two, here the second, is enough to finish the main screen.
        permissions.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
    }
}
