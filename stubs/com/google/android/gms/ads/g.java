// Stand-in for the ads SDK's start-up; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    /**
     * Starts nothing here.
     */
    public static void a(Context context, String appId) {
    }
}
