package com.torvivex.justdating.ui.recyclerview.grid;

/**
 * Size of one item of SpannedGridLayoutManager in spans: width across the columns and height
 * along the scroll axis (for the vertical orientation).
 */
public class SpanSize {
    public final int width;
    public final int height;

    public SpanSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
