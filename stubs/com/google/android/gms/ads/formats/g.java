// Stand-in for the ads SDK's unified native ad: a blank ad with a headline, body, call to action
// and one plain image.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.j;

import java.util.Collections;
import java.util.List;

public class g {
    /** Gets the loaded ad. */
    public interface a_2 {
        void a(g nativeAd);
    }

    /** Advertiser. */
    public String a() {
        // Every ad gets these same fixed values and one grey image; real ads carry what the
        // network served.
        return null;
    }

    /** Body. */
    public String b() {
        return "Sample ad";
    }

    /** Call to action. */
    public String c() {
        return "Open";
    }

    /** Headline. */
    public String d() {
        return "Ad";
    }

    /** Icon. */
    public com.google.android.gms.ads.formats.a_2.b_2 e() {
        return null;
    }

    /** Images. */
    public List<com.google.android.gms.ads.formats.a_2.b_2> f() {
        return Collections.singletonList(new com.google.android.gms.ads.formats.a_2.b_2(new ColorDrawable(Color.LTGRAY)));
    }

    /** Price. */
    public String g() {
        return null;
    }

    /** Star rating. */
    public Double h() {
        return null;
    }

    /** Store. */
    public String i() {
        return null;
    }

    public j j() {
        return new j();
    }
}
