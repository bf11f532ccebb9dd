/*
 * Starts FramesActivity as the main screen does and checks the frames grid with and without a
 * network. Online, a native ad fills the loading layout first, and the grid adapter is set only
 * after a delay. A frame tap stores its position and type in AppData, but the photo chooser starts
 * only once the main looper runs again. Offline, the placeholder is hidden, the adapter is set at
 * once, a tap opens the chooser directly, and the home item finishes the screen.
 */
package com.evrorex.pipphotomaker.Activity;

import android.Manifest;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesActivityTest {
    private FramesActivity start() {
        // Started as the main screen starts it, storage granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FramesActivity.class, intent).setup().get();
    }

    private static void tap(FramesActivity activity, int position) {
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void onlineShowsTheAdAndTheFramesAndATapGoesThroughTheInterstitial() throws Exception {
        FramesActivity activity = start();
        Host.idle();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) activity.adLoadingLayout.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        // The adapter is still null here. It shows up only after one second of looper time.
        assertNull(activity.recyclerView.getAdapter());

        Host.idleFor(1000);
        assertEquals(30, activity.recyclerView.getAdapter().getItemCount());
        int fill1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fill1).getPixel(0, 0);
        // Cell images load on the host's threads, so the test polls until cell 0 shows a bitmap
        // whose centre pixel matches fill1's corner pixel.
        Host.waitUntil(() -> {
            FramesActivity.FrameAdapter.FrameViewHolder cell = (FramesActivity.FrameAdapter.FrameViewHolder)
                    activity.recyclerView.findViewHolderForAdapterPosition(0);
            if (cell == null || !(cell.photoView.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) cell.photoView.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == fill1;
        });

        tap(activity, 3);
        assertEquals(3, AppData.framePosition);
        // Frame 3 is a type 0 cell.
        assertEquals(0, AppData.frameType);
        // Nothing starts on the tap itself. The chooser appears only after the looper has idled.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Host.idle();
        assertEquals(PhotoChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineHidesThePlaceholderAndATapOpensTheChooser() {
        Host.offline();
        FramesActivity activity = start();
        assertEquals(View.GONE, activity.adLoadingLayout.getVisibility());
        assertEquals(30, activity.recyclerView.getAdapter().getItemCount());
        // Runs queued main-loop work before the tap, so cell 1 is ready to be found.
        Host.idle();
        tap(activity, 1);
        assertEquals(1, AppData.framePosition);
        assertEquals(PhotoChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The toolbar's home item finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
