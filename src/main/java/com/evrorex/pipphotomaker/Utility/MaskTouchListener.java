/*
 * Keeps its own matrix, seeded from the image's current matrix on the first touch, and changes it
 * on each move. With two or more pointers it scales by the change in spacing between the first
 * two. With one pointer it translates by that pointer's movement. lastX, lastY and lastSpacing
 * carry the previous event's values between calls.
 */
package com.evrorex.pipphotomaker.Utility;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the image with one finger and zooms it with two, through its matrix. The touched view
 * still gets its click.
 */
public class MaskTouchListener implements View.OnTouchListener {
    private final ImageView image;
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private float lastSpacing;

    /** The view and the mode are the caller's; any mode moves and zooms alike. */
    public MaskTouchListener(View view, ImageView image, int mode) {
        this.image = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Copying the current matrix before switching to MATRIX keeps the image where it was shown
        // on the first touch.
        if (image.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(image.getImageMatrix());
            image.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays moves on from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    // Both spacings must be positive, so a first move or two fingers at one spot
                    // can't divide by zero. A spacing going from 200 to 250 pixels scales by 1.25
                    // about the midpoint.
                    if (lastSpacing > 0 && spacing > 0) {
                        float scale = spacing / lastSpacing;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpacing = spacing;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                image.setImageMatrix(matrix);
                break;
            default:
                break;
        }
        return false;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
