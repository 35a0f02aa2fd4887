package com.torvivex.justdating.ui.recyclerview.grid;

import android.graphics.Rect;

/**
 * Rect tests SpanRectTracker uses when it splits and merges the free space of the spanned grid.
 */
public final class RectUtils {

    private RectUtils() {
    }

    /** True when a side of one rect lies on the opposite side of the other. */
    public static boolean isAdjacentTo(Rect rect, Rect other) {
        return rect.right == other.left
                || rect.top == other.bottom
                || rect.left == other.right
                || rect.bottom == other.top;
    }

    /** True when the two rects overlap by a non-empty area. */
    public static boolean intersects(Rect rect, Rect other) {
        return rect.intersects(other.left, other.top, other.right, other.bottom);
    }
}
