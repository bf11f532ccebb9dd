// Stand-in for the ads SDK's rewarded video listener: ba() loaded, I() opened, Q() closed,
// b(int) failed.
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
