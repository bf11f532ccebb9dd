/*
 * Keeps stickers in a list and paints them in list order, so each new one covers the older ones.
 * ACTION_DOWN picks the topmost sticker whose bounds hold the touch. ACTION_MOVE shifts that
 * sticker by the distance since the previous event. ACTION_UP or ACTION_CANCEL lets it go. The
 * value onTouchEvent returns decides whether this view keeps getting the rest of the gesture.
 */
package com.evrorex.pipphotomaker.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the added stickers, newest on top; a finger drags the sticker under it. A touch that
 * finds no sticker goes on to the views below.
 */
public class StickerView extends View {
    private final List<DrawableItem> stickers = new ArrayList<>();
    private DrawableItem dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker in the middle of the view. */
    public void addSticker(DrawableItem sticker) {
        // Centring reads the view's current size, so a sticker added before layout, while width
        // and height are still 0, moves by minus half its own size instead. Example: a 400 px wide
        // view and a 100 px wide sticker whose bounds start at 0 give an offset of (400 - 100) / 2
        // = 150.
        sticker.offset((getWidth() - sticker.getBounds().width()) / 2, (getHeight() - sticker.getBounds().height()) / 2);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawableItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Scans from the end of the list, which is the last sticker drawn, so where
                // stickers overlap the visible one wins. The loop stops at the first hit.
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    if (stickers.get(i).getBounds().contains((int) event.getX(), (int) event.getY())) {
                        dragged = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // The offset is the change since the previous event. This needs lastX and
                    // lastY to have been set on ACTION_DOWN, which happens after the switch.
                    dragged.offset(Math.round(event.getX() - lastX), Math.round(event.getY() - lastY));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                break;
        }
        // Recorded after every event except UP and CANCEL, which return early, so the next MOVE
        // always measures from the latest point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning false on a DOWN that hit no sticker tells Android this view does not want the
        // gesture, so its later events go elsewhere.
        return dragged != null;
    }
}
