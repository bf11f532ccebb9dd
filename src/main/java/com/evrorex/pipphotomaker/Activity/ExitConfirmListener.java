/*
 * Handles the exit prompt of PortraitActivity: choice 0 finishes the activity, choice 1 only
 * closes the dialog so editing continues, and other values are ignored.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final PortraitActivity activity;

    ExitConfirmListener(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            activity.finish();
        } else if (which == 1) {
            dialogInterface.dismiss();
        }
    }
}
