/*
 * Builds a colour row with one swatch per entry of colorCodes and a font row with one sample per
 * path in fontPaths. Each swatch and sample passes its index to its click listener. Typing,
 * picking and applying go through listener classes that get this activity. applyText renders
 * previewText into a bitmap that goes back under EXTRA_TEXT_BITMAP.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.ColorPickerDialog;

/**
 * Writes a text in a chosen colour and font and hands it back to the editor as a picture.
 */
public class TextActivity extends AppCompatActivity {
    final String[] colorCodes = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#009688", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};
    final String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSansMono.ttf"};
    TextView previewText;
    /**
     * typeface, typefaceStyle and textColor start as the default font, normal style and black.
     * pickedColor is the colour the colour dialog opens with.
     */
    Typeface typeface = Typeface.DEFAULT;
    int typefaceStyle = Typeface.NORMAL;
    int textColor = Color.BLACK;
    int pickedColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        previewText = findViewById(R.id.previewText);
        previewText.setTextColor(textColor);
        ((EditText) findViewById(R.id.input)).addTextChangedListener(new TextChangeWatcher(this));

        LinearLayout colors = findViewById(R.id.colors);
        // Converts 40 density-independent pixels to device pixels, for example 40 * 3 = 120 on a
        // density-3 screen.
        int swatchSize = Math.round(40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colorCodes.length; i++) {
            View swatch = new View(this);
            swatch.setBackgroundColor(Color.parseColor(colorCodes[i]));
            swatch.setOnClickListener(new TextColorClickListener(this, i));
            colors.addView(swatch, new LinearLayout.LayoutParams(swatchSize, swatchSize));
        }
        LinearLayout fonts = findViewById(R.id.fonts);
        for (int i = 0; i < fontPaths.length; i++) {
            TextView font = new TextView(this);
            font.setText("Aa");
            font.setTextSize(24);
            font.setPadding(24, 8, 24, 8);
            // Each path must exist under assets, because createFromAsset throws for a missing font
            // file.
            font.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[i]));
            font.setOnClickListener(new TextFontClickListener(this, i));
            fonts.addView(font);
        }
        findViewById(R.id.picker).setOnClickListener(view ->
                new ColorPickerDialog(this, pickedColor, new TextColorPickerListener(this)).show());
        findViewById(R.id.apply).setOnClickListener(new TextApplyClickListener(this));
    }

    /** Hands the preview, in its colour and font, back to the editor as a picture and closes. */
    void applyText() {
        // The preview is drawn at its current size, so it must be laid out with a nonzero width
        // and height, or createBitmap throws.
        Bitmap text = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
        previewText.draw(new Canvas(text));
        // The bitmap travels inside the result intent, and PortraitActivity reads it under the
        // same key.
        setResult(RESULT_OK, new Intent().putExtra(PortraitActivity.EXTRA_TEXT_BITMAP, text));
        finish();
    }
}
