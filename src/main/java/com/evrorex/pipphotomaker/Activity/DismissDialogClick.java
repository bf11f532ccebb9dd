/*
 * Click handler that only closes the given dialog and leaves MainActivity running, unlike the
 * handler that also finishes it.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissDialogClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
