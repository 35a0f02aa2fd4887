/*
 * Paints the crop frame onto the canvas that its owning view passes to draw. The overlay size is
 * fixed at construction, but the crop rectangle is kept by reference, so changes the caller makes
 * to it show on the next draw. Both setters redraw the view at once.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The crop frame drawn over the image: the area outside the frame darkened, the frame's border
 * and its thirds lines.
 */
public class CropOverlay {
    private final View view;
    private final int width;
    private final int height;
    private final Rect cropRect;
    private final Paint darkPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean darkFilterEnabled = true;
    private boolean lineVisible = true;

    public CropOverlay(Context context, View view, int width, int height, Rect cropRect) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.cropRect = cropRect;
        darkPaint.setColor(Color.argb(160, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density unit, so the lines are 1dp wide on every screen.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void draw(Canvas canvas) {
        if (cropRect == null) {
            return;
        }
        if (darkFilterEnabled) {
            // The left and right bands span only from the top to the bottom of the crop, so no
            // area is painted twice and the translucent dark stays even. For a 1000×800 overlay
            // with crop (100,200,900,600), the bands are y 0–200, y 600–800, x 0–100 and x
            // 900–1000.
            canvas.drawRect(0, 0, width, cropRect.top, darkPaint);
            canvas.drawRect(0, cropRect.bottom, width, height, darkPaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, darkPaint);
            canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, darkPaint);
        }
        if (lineVisible) {
            canvas.drawRect(cropRect, linePaint);
            for (int i = 1; i < 3; i++) {
                // i of 1 and 2 gives the two thirds lines; a crop 800 wide starting at x 100 puts
                // them at about 366.7 and 633.3.
                float x = cropRect.left + cropRect.width() * i / 3f;
                float y = cropRect.top + cropRect.height() * i / 3f;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
            }
        }
    }

    public void setDarkFilterEnabled(boolean enabled) {
        darkFilterEnabled = enabled;
        view.invalidate();
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
        view.invalidate();
    }
}
