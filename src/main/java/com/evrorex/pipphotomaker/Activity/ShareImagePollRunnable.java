/*
 * Waits for AppData.appList to be filled by re-posting itself through the activity's handler once
 * a second; once the list is filled and the device is online, it installs an AppsAdapter on the
 * apps list and shows it.
 */
package com.evrorex.pipphotomaker.Activity;

import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

class ShareImagePollRunnable implements Runnable {
    final ShareActivity activity;

    ShareImagePollRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Not loaded yet: check again in a second; after 25 tries hide the list and stop
        if (AppData.appList == null || AppData.appList.size() <= 0) {
            // The count rises before the check, so starting from 0 the 25th empty run stops
            // polling after 24 re-posts, about 24 seconds.
            activity.pollCount++;
            if (activity.pollCount == 25) {
                activity.pollCount = 0;
                activity.appsListView.setVisibility(View.GONE);
                activity.handler.removeCallbacks(activity.pollRunnable);
                return;
            }
            activity.handler.postDelayed(activity.pollRunnable, 1000L);
            return;
        }
        // When the device is offline nothing is re-posted, so polling ends and the list is left as
        // it was.
        if (AppData.isOnline(activity)) {
            activity.appsAdapter = activity.new AppsAdapter(activity);
            activity.appsListView.setAdapter(activity.appsAdapter);
            activity.appsListView.setVisibility(View.VISIBLE);
            if (AppData.appList.size() < 1) {
                activity.appsListView.setVisibility(View.GONE);
            }
            activity.handler.removeCallbacks(activity.pollRunnable);
        }
    }
}
