/*
 * Immutable value holding a drawable resource id and an int type code, both fixed at construction
 * and never changed.
 */
package com.evrorex.pipphotomaker.model;

/**
 * One frame of the grid: its picture and its cell type (0 square, 1 half the screen high).
 */
public class FrameItem {
    private final int imageRes;
    private final int type;

    public FrameItem(int imageRes, int type) {
        this.imageRes = imageRes;
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getType() {
        return type;
    }
}
