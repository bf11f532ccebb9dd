// Stand-in for the ads SDK's native ad options and their builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k;

public class b_2 {
    public static class a_2 {
        /**
         * Video options are discarded here.
         */
        public a_2 a(k videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
