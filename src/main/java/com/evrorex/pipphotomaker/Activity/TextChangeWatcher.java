/*
 * Copies each edit of the watched text into activity.previewText as it happens; only onTextChanged
 * has a body, and the before and after callbacks do nothing.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class TextChangeWatcher implements TextWatcher {
    final TextActivity activity;

    TextChangeWatcher(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Log.e("char", charSequence.toString());
        // Empty input empties the preview and resets the typeface.
        if (charSequence.toString().length() == 0) {
            this.activity.previewText.setText("");
            this.activity.previewText.setTypeface(Typeface.DEFAULT);
            return;
        }
        this.activity.previewText.setText(charSequence.toString());
        // typeface and typefaceStyle are read fresh on every change, so a font picked through
        // TextFontClickListener stays applied as typing continues.
        this.activity.previewText.setTypeface(this.activity.typeface, this.activity.typefaceStyle);
    }
}
