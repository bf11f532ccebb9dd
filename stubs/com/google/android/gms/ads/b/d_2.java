// Stand-in for the ads SDK's rewarded video listener. The stand-in calls ba() loaded, I() opened,
// Q() closed and b(int) failed; the others are for the real SDK's events.
package com.google.android.gms.ads.b;

public interface d_2 {
    void I();

    void J();

    void L();

    void Q();

    void R();

    void a(b_2 item);

    void b(int errorCode);

    void ba();
}
