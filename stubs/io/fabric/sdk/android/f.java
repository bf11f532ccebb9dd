// Stand-in for the crash reporting start-up; nothing is reported.
package io.fabric.sdk.android;

import android.content.Context;

public class f {
    /**
     * Starts no kits here.
     */
    public static void a(Context context, Object... kits) {
    }
}
