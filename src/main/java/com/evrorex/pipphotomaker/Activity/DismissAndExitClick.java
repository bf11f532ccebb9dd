/*
 * Click handler that first closes the given dialog and then finishes MainActivity, so one tap
 * closes the prompt and leaves the screen.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.Dialog;
import android.view.View;

class DismissAndExitClick implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissAndExitClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
