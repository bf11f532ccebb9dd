/*
 * Click handler that closes the open editing panels of PortraitActivity and ignores any exception
 * hidePanels throws.
 */
package com.evrorex.pipphotomaker.Activity;

import android.view.View;

class ClearMaskClick implements View.OnClickListener {
    final PortraitActivity activity;

    ClearMaskClick(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            PortraitActivity.hidePanels();
        } catch (Exception ex) {
        }
    }
}
