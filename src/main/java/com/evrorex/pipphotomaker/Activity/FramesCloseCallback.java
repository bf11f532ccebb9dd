/*
 * Keeps a reference to FramesActivity and overrides a() only to run the superclass version, adding
 * no behaviour of its own.
 */
package com.evrorex.pipphotomaker.Activity;

class FramesCloseCallback extends com.google.android.gms.ads.j.a_2 {
    final FramesActivity activity;

    FramesCloseCallback(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
