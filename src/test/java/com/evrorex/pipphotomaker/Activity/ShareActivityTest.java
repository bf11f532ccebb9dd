/*
 * Puts a saved PNG in the public Pictures folder, loads the app list and registers a gallery
 * activity that accepts image sends. It then opens ShareActivity and checks the preview, the share
 * targets, the app list and deleting the picture. share taps one row and unwraps the chooser
 * intent to check the SEND intent's type, content Uri and text. The second test leaves
 * AppData.appList null and lets fake time run to show that the list stays hidden once polling
 * stops.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent share(ShareActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.shareApps);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The path goes through the provider's external root, so the file must lie under the
        // external storage directory the test sets.
        assertEquals("content://com.evrorex.pipphotomaker.provider/external/Pictures/saved.png", stream.toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("PIP Photo Maker"));
        return send;
    }

    @Test
    public void sharesTheSavedPictureListsTheAppsAndDeletesIt() throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saved.png");
        saved.getParentFile().mkdirs();
        // As on a device, the public Pictures folder lies in external storage.
        ShadowEnvironment.setExternalStorageDirectory(saved.getParentFile().getParentFile().toPath());
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppData.savedImagePath = saved.getPath();
        // Loaded before the screen opens, so the list is there at once. The second test covers the
        // null case.
        AppData.loadApps(app);
        ComponentName gallery = new ComponentName("com.other.gallery", "com.other.gallery.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, new IntentFilter(Intent.ACTION_SEND, "image/*"));

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Host.idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.savedImage)).getDrawable());
        // Row 0 targets the registered gallery's package. Row 1 has no package, so Android's
        // chooser offers every matching app.
        assertEquals("com.other.gallery", share(activity, 0).getPackage());
        assertNull(share(activity, 1).getPackage());
        assertEquals(View.VISIBLE, activity.appsListView.getVisibility());
        assertEquals(4, activity.appsListView.getAdapter().getItemCount());

        activity.findViewById(R.id.delete).performClick();
        // Delete asks first: item 1 keeps the file, and item 0 deletes it and sends a media
        // scanner scan request as the first broadcast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(saved.exists());
        activity.findViewById(R.id.delete).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(saved.exists());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Back showed the loaded interstitial; the screen closes with it.
        assertFalse(activity.isFinishing());
        Host.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopsLookingForAppsAfterTwentyFiveTries() {
        // With no app list the screen polls for one. After 30 seconds of fake time it must have
        // stopped, with the list hidden and pollCount back at 0.
        AppData.appList = null;
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Host.idleFor(30000);
        assertEquals(View.GONE, activity.appsListView.getVisibility());
        assertEquals(0, activity.pollCount);
    }
}
