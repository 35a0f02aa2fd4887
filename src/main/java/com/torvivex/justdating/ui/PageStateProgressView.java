/*
 * Draws a horizontally and vertically centred row of ovals, one per page, with the current page in
 * the progress colour and the rest in the background colour. Dot size and spacing come from
 * DensityUtils at construction. When the row would be wider than the view, the dots narrow while
 * the spacing stays fixed.
 */
package com.torvivex.justdating.ui;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torvivex.justdating.R;

public class PageStateProgressView extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF pointRect;
    private int pageCount;
    private int currentPageIndex;
    private int pointWidth;
    private int pointHeight;
    private int pointSpacing;

    public PageStateProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        pointSpacing = DensityUtils.dpToPx(context, 8);
        pointRect = new RectF();
        pointHeight = DensityUtils.dpToPx(getContext(), 8);
        pointWidth = DensityUtils.dpToPx(getContext(), 8);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(R.color.orange_1));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.trans_white_1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.pageCount <= 0) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float modifyPointWidth;
        float modifyPointHeight = pointHeight;
        // If dpToPx returns 16 for 8, a 200 px view with 10 pages needs 144 px of spacing and 304
        // px in total, so each dot shrinks to (200 − 144) / 10 = 5.6 px and the row starts at 0.
        // With 3 pages the total is 80 and the row starts at 60.
        float allPointSpacingWidth = pointSpacing * (pageCount - 1);
        float allPointWidth = pointWidth * pageCount + allPointSpacingWidth;
        if (allPointWidth > width) {
            modifyPointWidth = (width * 1.0f - allPointSpacingWidth) / pageCount;
        } else {
            modifyPointWidth = pointWidth;
        }
        // The start is half the unused width, which is 0 when the dots were squeezed.
        float startX = (width - (allPointWidth > width ? width : allPointWidth)) / 2f;
        // Only the width is ever reduced; dot height stays at pointHeight, centred vertically.
        float topX = (height - modifyPointHeight ) / 2f;
        float endX = startX + modifyPointWidth;
        float bottomY = (height + modifyPointHeight) / 2f;
        pointRect.set(startX, topX, endX, bottomY);
        for (int i = 0; i < this.pageCount; i++) {
            canvas.drawOval(pointRect, (i == this.currentPageIndex ? progressPaint : backgroundPaint));
            pointRect.offset(pointSpacing + modifyPointWidth, 0);
        }
    }

    /**
     * The index is clamped against the count at call time, so set the page count first; a later,
     * smaller count does not re-clamp it.
     */
    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex >= this.pageCount ? this.pageCount - 1 : currentPageIndex;
        invalidate();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    /**
     * These colour setters don't invalidate, so the new colour appears at the next redraw, such as
     * after a page change.
     */
    public void setProgressPointColorResourcesId(int resourcesId) {
        if (progressPaint == null) {
            return;
        }
        progressPaint.setColor(getResources().getColor(resourcesId));
    }

    public void setProgressPointBackgroundColorResourcesId(int resourcesId) {
        if (backgroundPaint == null) {
            return;
        }
        backgroundPaint.setColor(getResources().getColor(resourcesId));
    }
}
