/*
 * Applies colors from ColorPickerDialog as they change: onColorChanged writes the same value to
 * pickedColor and textColor and recolors the preview. onColorConfirmed does nothing, so whatever
 * the last change set stays in effect.
 */
package com.evrorex.pipphotomaker.Activity;

import com.evrorex.pipphotomaker.Utility.ColorPickerDialog;

class TextColorPickerListener implements ColorPickerDialog.OnColorSelectedListener {
    final TextActivity activity;

    TextColorPickerListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onColorChanged(int color) {
        this.activity.pickedColor = color;
        this.activity.textColor = color;
        this.activity.previewText.setTextColor(this.activity.pickedColor);
    }

    @Override
    public void onColorConfirmed(int color, Boolean changed) {

    }
}
