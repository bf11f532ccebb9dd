// Stand-in for the ads SDK's video options and their builder.
package com.google.android.gms.ads;

public class k {
    public static class a_2 {
        /**
         * The mute setting is ignored.
         */
        public a_2 a(boolean startMuted) {
            return this;
        }

        public k a() {
            return new k();
        }
    }
}
