/*
 * Draws a row of equal-width rounded bars, one per page. The bar at selectedIndex uses the
 * shadowed selected paint and the others a faint unselected paint. Bar size and spacing scale with
 * screen density, and setCount and setSelectedIndex update state and request a redraw. With fewer
 * than two pages nothing is drawn.
 */
package com.torvivex.justdating.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PageIndicatorView extends View{

    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.BLACK;
    private int count = 0;
    private int selectedIndex = 0;
    private float dotRadius;
    private float density;
    private RectF dotRect;
    private Paint selectedPaint;
    private Paint unselectedPaint;

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Both zero checks pass at construction because the fields start at 0, so density comes from
     * the display metrics and the corner radius becomes 2 density units.
     */
    private void init() {
        if (this.density == 0.0f) {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    this.density = resources.getDisplayMetrics().density;
                }
            }
        }
        if (this.dotRadius == 0.0f) {
            this.dotRadius = this.density * 2.0f;
        }
        this.dotRect = new RectF();
        Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectedPaint = selected;
        selected.setColor(this.selectedColor);
        this.selectedPaint.setShadowLayer(this.density * 2.0f, 2.0f, 2.0f, 855638016);
        Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.unselectedPaint = unselected;
        unselected.setColor(this.unselectedColor);
        // setAlpha comes after setColor because setColor also sets alpha; unselected bars end up
        // at 32 of 255 opacity.
        this.unselectedPaint.setAlpha(32);
        // Paint shadow layers on shapes are not drawn by hardware acceleration on older Android
        // versions, so the view renders in a software layer to keep the selected bar's shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.count <= 1) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }
        float height = this.density * 3.0f;
        float width = getWidth();
        int count = this.count;
        // The width left after the gaps (5 density units each, one fewer gap than bars) is split
        // evenly. Width 300, density 2 and three pages give (300 − 20) / 3 ≈ 93.3 px per bar, each
        // 6 px tall.
        float barWidth = (width - (((float) (count - 1)) * 5.0f * this.density)) / ((float) count);
        this.dotRect.set(0.0f, 0.0f, barWidth, height);
        for (int i = 0; i < this.count; i++) {
            canvas.drawRoundRect(this.dotRect, this.dotRadius, this.dotRadius, i == this.selectedIndex ? this.selectedPaint : this.unselectedPaint);
            // Each step moves one bar width plus one gap, so the last bar ends at the right edge.
            this.dotRect.offset(this.density * 5.0f + barWidth, 0.0f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Keeps the view at least 4 density units tall, one more than the bar height.
        if (height < this.density * 4.0f) {
            height = (int) (this.density * 4.0f);
        }
        setMeasuredDimension(width, height);
    }

    public void setCount(int count) {
        this.count = count;
        // A selection outside the new count falls back to the first page.
        if (this.selectedIndex >= count) {
            this.selectedIndex = 0;
        }
        invalidate();
    }

    public void setSelectedIndex(int index) {
        // Indices past the end clamp to the last page, and smaller ones are stored as given. With
        // count 0 this stores -1, which matches no bar.
        if (index >= this.count) {
            this.selectedIndex = this.count - 1;
        } else {
            this.selectedIndex = index;
        }
        invalidate();
    }
}
