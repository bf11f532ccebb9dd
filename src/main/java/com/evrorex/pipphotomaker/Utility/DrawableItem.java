/*
 * Wraps a drawable whose bounds start at the origin at its intrinsic size. The sticker view reads
 * these bounds, moves them with offset and draws the drawable into them.
 */
package com.evrorex.pipphotomaker.Utility;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker: a drawable at its own size, placed on the sticker view.
 */
public class DrawableItem {
    private final Drawable drawable;

    public DrawableItem(Drawable drawable) {
        this.drawable = drawable;
        // A drawable without an intrinsic size reports -1, which leaves its bounds empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    Rect getBounds() {
        return drawable.getBounds();
    }

    void offset(int dx, int dy) {
        // Through setBounds, so that the drawable places itself anew.
        Rect bounds = drawable.copyBounds();
        bounds.offset(dx, dy);
        drawable.setBounds(bounds);
    }

    void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
