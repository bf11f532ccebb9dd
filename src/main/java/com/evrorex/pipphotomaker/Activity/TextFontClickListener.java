/*
 * Each instance holds one index into activity.fontPaths; on click it loads that asset font into
 * activity.typeface and applies it to the preview with typefaceStyle.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.Typeface;
import android.view.View;

class TextFontClickListener implements View.OnClickListener {
    final TextActivity activity;
    final int fontIndex;


    TextFontClickListener(TextActivity textActivity, int fontIndex) {
        this.activity = textActivity;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View view) {
        // With an empty preview the click is ignored and typeface keeps its previous value;
        // TextChangeWatcher then applies that older typeface once text is typed.
        if (this.activity.previewText.getText().toString().length() != 0) {
            this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[fontIndex]);
            this.activity.previewText.setTypeface(this.activity.typeface, this.activity.typefaceStyle);
        }
    }
}
