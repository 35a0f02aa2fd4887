package com.galsarex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsarex.obj_class.SeekBarChangeListener;
import com.torvivex.justdating.R;

/**
 * A range bar with two thumbs (the age range of the older search screens): values run from 0 to
 * the set maximum; moving a thumb reports both ends to the SeekBarChangeListener.
 */
public class SeekBarWithTwoThumb extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int valueMax = 100;
    private int minValue = 0;
    private int maxValue = 100;
    /** 0: no thumb held, 1: the low one, 2: the high one. */
    private int dragging;
    private SeekBarChangeListener listener;

    public SeekBarWithTwoThumb(Context context) {
        this(context, null);
    }

    public SeekBarWithTwoThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(context.getResources().getColor(R.color.refresh_drawable_arraw));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(context.getResources().getColor(R.color.refresh_drawable_arraw));
    }

    public void setValueMax(int max) {
        valueMax = Math.max(1, max);
        minValue = Math.min(minValue, valueMax);
        maxValue = Math.min(Math.max(maxValue, minValue), valueMax);
        invalidate();
    }

    public void setDefaultMin(int value) {
        minValue = Math.max(0, Math.min(value, valueMax));
        if (maxValue < minValue)
            maxValue = minValue;
        invalidate();
    }

    public void setDefaultMax(int value) {
        maxValue = Math.max(0, Math.min(value, valueMax));
        if (minValue > maxValue)
            minValue = maxValue;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getHeight() / 3f, 12 * getResources().getDisplayMetrics().density);
    }

    private float xOf(int value) {
        float r = radius();
        return r + (getWidth() - 2 * r) * value / valueMax;
    }

    private int valueAt(float x) {
        float r = radius();
        float w = Math.max(1f, getWidth() - 2 * r);
        int v = Math.round((x - r) / w * valueMax);
        return Math.max(0, Math.min(v, valueMax));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawLine(r, cy, getWidth() - r, cy, linePaint);
        canvas.drawLine(xOf(minValue), cy, xOf(maxValue), cy, rangePaint);
        canvas.drawCircle(xOf(minValue), cy, r, thumbPaint);
        canvas.drawCircle(xOf(maxValue), cy, r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - xOf(minValue)) <= Math.abs(x - xOf(maxValue)) ? 1 : 2;
                if (minValue == maxValue)
                    dragging = x < xOf(minValue) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                int v = valueAt(x);
                if (dragging == 1)
                    minValue = Math.min(v, maxValue);
                else if (dragging == 2)
                    maxValue = Math.max(v, minValue);
                invalidate();
                if (listener != null)
                    listener.SeekBarValueChanged(minValue, maxValue);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
