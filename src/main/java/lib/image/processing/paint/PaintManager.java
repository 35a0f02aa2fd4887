package lib.image.processing.paint;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Brush sizes and styles of the paint layer, and the paint that cuts a stroke out of a layer:
 * PaintView draws the stroke's path inverse-filled with it, so only the stroke's shape of the
 * blurred (BLUR) or original (ERASER) photo stays to be laid over the picture.
 */
public class PaintManager {
    public enum PaintSize {
        TINY(6), SMALL(12), MEDIUM(20), LARGE(30);

        private final int dp;

        PaintSize(int dp) {
            this.dp = dp;
        }
    }

    public enum PaintStyle {
        BLUR, ERASER
    }

    private static PaintManager paintManager;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintManager() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public static synchronized PaintManager getPaintManager() {
        if (paintManager == null) {
            paintManager = new PaintManager();
        }
        return paintManager;
    }

    /** Both styles cut the same way; the style only picks the layer PaintView fills first. */
    public Paint getPaint(Context context, PaintStyle style, PaintSize size) {
        paint.setStrokeWidth(size.dp * context.getResources().getDisplayMetrics().density);
        return paint;
    }
}
