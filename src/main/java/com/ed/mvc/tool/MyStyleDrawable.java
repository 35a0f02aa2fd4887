/*
 * Draws a round-capped 270-degree arc inside its bounds and spins it by time. start stores the
 * start time, and each draw derives the angle from the elapsed time; while running, draw
 * invalidates itself to ask for the next frame, until stop.
 */
package com.ed.mvc.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

/**
 * The refresh spinner of the older pull-to-refresh lists: an arc in the app's refresh colour that
 * turns while the list refreshes.
 */
public class MyStyleDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private long startTime;

    public MyStyleDrawable(Context context, PullRefreshLayout layout) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke of 4 dp is 12 px at density 3; draw also uses it as the inset, so the stroke
        // stays inside the bounds.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(context.getResources().getColor(R.color.refresh_drawable_arraw));
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        oval.set(getBounds());
        oval.inset(inset, inset);
        // Elapsed milliseconds modulo 1000, times 0.36, gives 0 to 359.64 degrees, one turn per
        // second; 250 ms gives 90.
        float angle = running ? ((SystemClock.uptimeMillis() - startTime) % 1000L) * 0.36f : 0f;
        // The -90 puts the arc's start at the top when the angle is 0; the 270-degree sweep leaves
        // a quarter gap.
        canvas.drawArc(oval, angle - 90f, 270f, false, paint);
        if (running)
            invalidateSelf();
    }

    @Override
    public void start() {
        // A second start keeps the first start time, so the spin does not jump back.
        if (running)
            return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
