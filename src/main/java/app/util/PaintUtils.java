/*
 * Hands out one shared Paint that is reset and reconfigured on each call, so a paint returned
 * earlier changes when obtainPaint is called again.
 */
package app.util;

import android.graphics.Paint;

public abstract class PaintUtils {
    private static Paint paint;

    public static Paint obtainPaint(int textSize, Paint.Align align, int color) {
        if (paint == null) {
            paint = new Paint();
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        if (align != null) {
            paint.setTextAlign(align);
        }

        paint.setColor(color);

        return paint;
    }
}
