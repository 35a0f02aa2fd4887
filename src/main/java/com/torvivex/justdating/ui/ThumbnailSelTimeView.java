/*
 * Draws a fixed-width white selection frame over a strip and shades the areas to its left and
 * right in translucent purple. The frame is one eighth of the screen width wide. It is placed on
 * the first layout, starting at the screen's horizontal centre and spanning the view's full
 * height.
 */
package com.torvivex.justdating.ui;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;

public class ThumbnailSelTimeView extends View {

    private int handleWidth;
    private int strokeWidth;
    private Paint paint;
    private RectF selectionRect;
    private int viewHeight;
    private int viewWidth;

    public ThumbnailSelTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailSelTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtils.dpToPx(getContext(), 4);
        int widthScreen = DensityUtils.getScreenWidth(getContext());
        handleWidth = widthScreen / 8;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * A stroke straddles its edge, so half of it lies outside the rectangle; the shading starts
     * that far out so it doesn't cover the border. An 8 px stroke puts 4 px outside.
     */
    private int getHalfOutSize() {
        return strokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colour and style are reset on each draw because the shared Paint ends the previous draw
        // as a translucent fill.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(selectionRect.left,
                selectionRect.top,
                selectionRect.left + handleWidth,
                selectionRect.bottom,
                paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.purple_9));
        paint.setStyle(Paint.Style.FILL);
        // Set after setColor, since setColor replaces the alpha.
        paint.setAlpha(150);
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = selectionRect.left - getHalfOutSize();
        rect.bottom = viewHeight;
        canvas.drawRect(rect, paint);
        rect.left = selectionRect.right + getHalfOutSize();
        rect.top = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;
        canvas.drawRect(rect, paint);
    }

    /**
     * viewWidth is 0 only before the first layout, so the frame is placed once and later size
     * changes don't move it. onDraw relies on this having run, because selectionRect is created
     * here.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            selectionRect = new RectF();
            selectionRect.left = DensityUtils.getScreenWidth(getContext()) / 2f;
            selectionRect.top = 0;
            selectionRect.right = selectionRect.left + handleWidth;
            selectionRect.bottom = viewHeight;
        }
    }
}
