/*
 * Each instance holds one index into activity.colorCodes. A click parses that string with
 * Color.parseColor, stores the result as textColor and paints the preview with it. An unparsable
 * string makes parseColor throw IllegalArgumentException.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.Color;
import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final TextActivity activity;
    final int colorIndex;

    TextColorClickListener(TextActivity textActivity, int colorIndex) {
        this.activity = textActivity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {

        this.activity.textColor = Color.parseColor(this.activity.colorCodes[this.colorIndex]);
        this.activity.previewText.setTextColor(this.activity.textColor);

    }
}
