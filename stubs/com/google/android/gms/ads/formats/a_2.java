// Stand-in for the ads SDK's native ad base, holding its image type b_2.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static class b_2 {
        private final Drawable drawable;

        public b_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
