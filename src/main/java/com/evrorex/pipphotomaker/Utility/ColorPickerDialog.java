/*
 * Builds its view in code: a vertical layout holding a seek bar and an OK button. The colour
 * starts as the one passed in and is replaced on each bar move. The listener hears every new
 * colour, then on OK the final colour together with whether the bar moved at all.
 */
package com.evrorex.pipphotomaker.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A hue bar that reports each colour it moves to, and an OK control that confirms the colour and
 * closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    public interface OnColorSelectedListener {
        void onColorChanged(int color);

        void onColorConfirmed(int color, Boolean changed);
    }

    private final OnColorSelectedListener listener;
    /**
     * Starts as the caller's colour, which the bar does not reflect. Until the bar moves, OK
     * confirms that colour with changed set to false.
     */
    private int color;
    private boolean changed;

    public ColorPickerDialog(Context context, int color, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Colour");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        SeekBar hueBar = new SeekBar(getContext());
        hueBar.setMax(359);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int hue, boolean fromUser) {
                // Progress is the hue in degrees at full saturation and value, so 0 gives red and
                // 120 gives green. fromUser is ignored, so progress set from code is reported too.
                color = Color.HSVToColor(new float[]{hue, 1f, 1f});
                changed = true;
                listener.onColorChanged(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Button ok = new Button(getContext());
        ok.setText("OK");
        ok.setOnClickListener(view -> {
            // The listener hears the colour before the dialog is dismissed.
            listener.onColorConfirmed(color, changed);
            dismiss();
        });
        layout.addView(hueBar);
        layout.addView(ok);
        setContentView(layout);
    }
}
