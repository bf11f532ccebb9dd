// Stand-in for the ads SDK's reward item; the stand-in never grants a reward.
package com.google.android.gms.ads.b;

public interface b_2 {
}
