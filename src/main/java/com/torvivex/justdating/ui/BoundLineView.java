/*
 * Draws a thin white frame with a three-by-three grid over its whole area. onSizeChanged rebuilds
 * the frame rectangle and four LineSegment objects whenever the view is resized. onDraw then
 * strokes the rectangle and each segment with one shared Paint.
 */
package com.torvivex.justdating.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;

public class BoundLineView extends View {

    private Paint paint;
    private Rect bounds;
    private LineSegment[] segments;

    public BoundLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    private void createGridLines(int width, int height) {
        // 建立兩條垂直與兩條水平分割線
        segments = new LineSegment[4];

        // Lines sit at one and two thirds of each side; for a 300 by 600 view the vertical lines
        // fall at x 100 and 200, and the horizontal ones at y 200 and 400.
        segments[0] = new LineSegment(bounds.left + width * 1f / 3, bounds.top,
                bounds.left + width * 1f / 3, bounds.bottom);

        segments[1] = new LineSegment(bounds.left + width * 2f / 3, bounds.top,
                bounds.left + width * 2f / 3, bounds.bottom);

        segments[2] = new LineSegment(bounds.left, bounds.top + height * 1f / 3,
                bounds.right, bounds.top + height * 1f / 3);

        segments[3] = new LineSegment(bounds.left, bounds.top + height * 2f / 3,
                bounds.right, bounds.top + height * 2f / 3);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // A stroke width of 0 makes Android draw hairlines, one pixel wide whatever the canvas
        // scale.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bounds and segments are created only in onSizeChanged, so drawing depends on the view
        // having been sized first.
        canvas.drawRect(bounds, paint);

        for (LineSegment segment : segments) {
            segment.draw(canvas, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int cameraWidth = getWidth();
        int cameraHeight = getHeight();

        // The rectangle starts at the view's own origin, so bounds.left and bounds.top are 0 and
        // add nothing to the offsets in createGridLines.
        bounds = new Rect(0, 0, cameraWidth, cameraHeight);

        int width = bounds.width();
        int height = bounds.height();

        createGridLines(width, height);

        // 重新繪製
        invalidate();
    }

    private class LineSegment {

        float startX;
        float startY;
        float endX;
        float endY;

        public LineSegment(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public void draw(Canvas canvas, Paint paint) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
