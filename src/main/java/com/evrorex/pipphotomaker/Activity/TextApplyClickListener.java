/*
 * Forwards a click on its view to the activity's applyText and holds no state of its own.
 */
package com.evrorex.pipphotomaker.Activity;

import android.view.View;

class TextApplyClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextApplyClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.applyText();
    }
}
