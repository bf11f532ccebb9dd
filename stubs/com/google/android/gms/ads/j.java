// Stand-in for the ads SDK's video controller: the stand-in's ads carry no video.
package com.google.android.gms.ads;

public class j {
    /** Has video content. */
    public boolean a() {
        // Never reports video here.
        return false;
    }

    public void a(a_2 callbacks) {
    }

    /** Video lifecycle callbacks: a() is the end of the video. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
