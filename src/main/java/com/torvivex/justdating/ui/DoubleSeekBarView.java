/*
 * A horizontal range slider with a minimum and a maximum handle, or only the maximum handle when
 * oneValuePoint is set. Values are configured through setters, and onMeasure turns them into pixel
 * offsets along the track. Touch drags move those offsets, and updateMinValue and updateMaxValue
 * map them back to whole values. They tell the ValueListener whenever the rounded value changes,
 * and it is told again on each finger lift. onDraw paints the label, value text, track, selected
 * span and handles from the same offsets.
 */
package com.torvivex.justdating.ui;

import app.util.PaintUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class DoubleSeekBarView extends View {

    /**
     * Radii, colors and text size treat 0 as unset, and their getters then return built-in
     * defaults, so setting 0 restores the default.
     */
    private float bigRadiusSize;           /* 大圓半徑 */
    private float smallRadiusSize;         /* 小圓半徑 */
    /**
     * Handle offsets in pixels along the track: 0 at its left end and getUsableWidth() at its
     * right end. Drawing adds getLeftRightSpacingWidth() to reach view coordinates.
     */
    private float seekBarMinX;
    private float seekBarMaxX;
    /**
     * Offset between the finger and the dragged handle at touch-down, so a drag moves the handle
     * by the finger's travel instead of snapping its center to the finger.
     */
    private float downX;

    private int minUnit;
    private int maxUnit;
    /**
     * 0 means unset here too, so getMinValue and getMaxValue then fall back to minUnit and
     * maxUnit; a stored 0 is read back as the unit bound.
     */
    private int minValue;
    private int maxValue;
    /**
     * When unset this equals maxUnit; it, not maxUnit, is the value mapped to the right end of the
     * track.
     */
    private int totalUnit;
    private int unitTextSize;
    private int bigRadiusPointColor;       /* 大圓顏色 */
    private int smallRadiusPointColor;     /* 小圓顏色 */
    private int topSeekBarColor;
    private int bottomSeekBarColor;
    private int minMaxUnitColor;
    private int unitColor;
    private String unitString;
    private String unitQuantifierString = "";
    private boolean oneValuePoint;

    /**
     * These flags mark which handle the current gesture drives; they hand over to each other when
     * the handles meet during a drag.
     */
    private boolean touchMinPoint;
    private boolean touchMaxPoint;
    /**
     * Remembers which handle was grabbed last, used to choose one when both hit boxes contain the
     * touch.
     */
    private boolean lastFocusMinPoint;

    private ValueListener listener;

    public DoubleSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private int getUnitTextSize() {
        if (unitTextSize != 0) {
            return unitTextSize;
        }

        // The default label size is 20dp converted to pixels for the screen density, for example
        // 40 px at density 2.
        return (int) dpToPx(20);
    }

    private float getSeekBarHeightSize() {
        return dpToPx(2);
    }

    private float getUnitLeftRightWidthSpacing() {
        return dpToPx(18);
    }

    private float getLeftRightSpacingWidth() {
        return dpToPx(28);
    }

    private float getUnitTextHeightSpacing() {
        return dpToPx(36);
    }

    public int getUnitColor() {
        if (unitColor != 0) {
            return unitColor;
        }

        return Color.BLACK;
    }

    public int getMinMaxUnitColor() {
        if (minMaxUnitColor != 0) {
            return minMaxUnitColor;
        }

        return Color.BLACK;
    }

    public int getBottomSeekBarColor() {
        if (bottomSeekBarColor != 0) {
            return bottomSeekBarColor;
        }

        return Color.GRAY;
    }

    public int getTopSeekBarColor() {
        if (topSeekBarColor != 0) {
            return topSeekBarColor;
        }

        return Color.WHITE;
    }

    public int getSmallRadiusPointColor() {
        if (smallRadiusPointColor != 0) {
            return smallRadiusPointColor;
        }

        // Default handle colors are an opaque small circle and a half-transparent (alpha 127) big
        // circle drawn over it.
        return Color.argb(255, 228, 127, 167);
    }

    public int getBigRadiusPointColor() {
        if (bigRadiusPointColor != 0) {
            return bigRadiusPointColor;
        }

        return Color.argb(127, 222, 172, 197);
    }

    private float getSmallRadiusSize() {
        if (smallRadiusSize != 0) {
            return smallRadiusSize;
        }

        // Default radii are 24 raw pixels, not scaled by density, and are equal, so with defaults
        // the big circle exactly covers the small one.
        return 24;
    }

    private float getBigRadiusSize() {
        if (bigRadiusSize != 0) {
            return bigRadiusSize;
        }

        return 24;
    }

    public String getUnitString() {
        if (!isEmptyString(unitString)) {
            return unitString;
        }

        return "Unit";
    }

    public void setUnitString(String unitString) {
        this.unitString = unitString;
    }

    public String getUnitQuantifierString() {
        return unitQuantifierString;
    }

    public void setUnitQuantifierString(String unitQuantifierString) {
        this.unitQuantifierString = unitQuantifierString;
    }

    private boolean isEmptyString(String string) {
        return (string == null || string.length() == 0);
    }

    public int getMinValue() {
        if (minValue != 0) {
            return minValue;
        }

        // Falling back to minUnit when minValue is 0 means an unconfigured view starts with its
        // handles at both ends of the range.
        return getMinUnit();
    }

    public int getMaxValue() {
        if (maxValue != 0) {
            return maxValue;
        }

        return getMaxUnit();
    }

    public int getMinUnit() {
        return minUnit;
    }

    public int getMaxUnit() {
        return maxUnit;
    }

    public int getTotalUnit() {
        if (totalUnit != 0) {
            return totalUnit;
        }

        return getMaxUnit();
    }

    private float getSeekBarMaxX() {
        return seekBarMaxX;
    }

    private float getSeekBarMinX() {
        return seekBarMinX;
    }

    private float getDownX() {
        return downX;
    }

    public void setDoubleSeekBarViewListener(ValueListener listener) {
        this.listener = listener;
    }

    public void setBigRadiusSize(float bigRadiusSize) {
        this.bigRadiusSize = bigRadiusSize;
    }

    public void setSmallRadiusSize(float smallRadiusSize) {
        this.smallRadiusSize = smallRadiusSize;
    }

    public void setBigRadiusPointColor(int bigRadiusPointColor) {
        this.bigRadiusPointColor = bigRadiusPointColor;
    }

    public void setSmallRadiusPointColor(int smallRadiusPointColor) {
        this.smallRadiusPointColor = smallRadiusPointColor;
    }

    public void setTopSeekBarColor(int topSeekBarColor) {
        this.topSeekBarColor = topSeekBarColor;
    }

    public void setBottomSeekBarColor(int bottomSeekBarColor) {
        this.bottomSeekBarColor = bottomSeekBarColor;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinUnit(int minUnit) {
        this.minUnit = minUnit;
    }

    public void setUnitTextSize(int unitTextSize) {
        this.unitTextSize = unitTextSize;
    }

    public void setMaxUnit(int maxUnit) {
        this.maxUnit = maxUnit;
    }

    public void setTotalUnit(int totalUnit) {
        this.totalUnit = totalUnit;
    }

    private void setSeekBarMaxX(float seekBarMaxX) {
        this.seekBarMaxX = seekBarMaxX;
    }

    private void setSeekBarMinX(float seekBarMinX) {
        this.seekBarMinX = seekBarMinX;
    }

    private void setDownX(float downX) {
        this.downX = downX;
    }

    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
    }

    public void setMinMaxUnitColor(int minMaxUnitColor) {
        this.minMaxUnitColor = minMaxUnitColor;
    }

    /**
     * Track length in pixels is the measured width less 28dp of spacing on each side; 1000 px at
     * density 2 leaves 1000 - 112 = 888.
     */
    private float getUsableWidth() {
        return getMeasuredWidth() - (getLeftRightSpacingWidth() * 2);
    }

    private boolean isTouchMinPoint() {
        return touchMinPoint;
    }

    private boolean isTouchMaxPoint() {
        return touchMaxPoint;
    }

    private void setTouchMinPoint(boolean touchMinPoint) {
        this.touchMinPoint = touchMinPoint;
    }

    private void setTouchMaxPoint(boolean touchMaxPoint) {
        this.touchMaxPoint = touchMaxPoint;
    }

    public boolean isLastFocusMinPoint() {
        return lastFocusMinPoint;
    }

    public void setLastFocusMinPoint(boolean lastFocusMinPoint) {
        this.lastFocusMinPoint = lastFocusMinPoint;
    }

    public boolean isOneValuePoint() {
        return oneValuePoint;
    }

    public void setOneValuePoint(boolean oneValuePoint) {
        this.oneValuePoint = oneValuePoint;
    }

    private void updateMinValue() {
        // unitPercent is units per pixel. With minUnit 18, totalUnit 80 and 888 px usable it is
        // 62/888 ≈ 0.0698, so an offset of 172 px gives 18 + 12.0, which rounds to 30.
        float unitPercent = (getTotalUnit() - getMinUnit()) / getUsableWidth();
        float tempValue = getMinUnit() + (unitPercent * getSeekBarMinX());

        // The listener is told only when the rounded value changes, so pixel moves within one unit
        // send nothing.
        if (getMinValue() != Math.round(tempValue)) {
            setMinValue(Math.round(tempValue));
            if (listener != null)
                listener.onMinValueChanged(Math.round(tempValue));
        }
    }

    private void updateMaxValue() {
        float unitPercent = (getTotalUnit() - getMinUnit()) / getUsableWidth();
        float tempValue = getMinUnit() + (unitPercent * getSeekBarMaxX());

        if (getMaxValue() != Math.round(tempValue)) {
            setMaxValue(Math.round(tempValue));
            if (listener != null)
                listener.onMaxValueChanged(Math.round(tempValue));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order decides overlap: the selected span covers the full track, and the max
        // handle, drawn last, sits over the min handle when the two coincide.
        drawUnitString(canvas);
        drawValueText(canvas);
        drawBottomBar(canvas);
        drawTopBar(canvas);
        drawMinHandle(canvas);
        drawMaxHandle(canvas);
    }

    private void drawTopBar(Canvas canvas) {
        canvas.drawRect(
                getLeftRightSpacingWidth() + getSeekBarMinX(),
                getHalfHeight() - getSeekBarHeightSize(),
                getLeftRightSpacingWidth() + getSeekBarMaxX(),
                getHalfHeight() + getSeekBarHeightSize(),
                PaintUtils.obtainPaint(0, null, getTopSeekBarColor())
        );
    }

    private void drawBottomBar(Canvas canvas) {
        // The full track runs from the left spacing to the width minus the right spacing, and is
        // twice getSeekBarHeightSize() thick, centered on getHalfHeight().
        canvas.drawRect(
                getLeftRightSpacingWidth(),
                getHalfHeight() - getSeekBarHeightSize(),
                getWidth() - getLeftRightSpacingWidth(),
                getHalfHeight() + getSeekBarHeightSize(),
                PaintUtils.obtainPaint(0, null, getBottomSeekBarColor())
        );
    }

    private void drawMinHandle(Canvas canvas) {
        // In one-value mode the min handle is neither drawn nor draggable, though seekBarMinX
        // still limits how far left the max handle can go.
        if (isOneValuePoint()) {
            return;
        }

        float centerX = getLeftRightSpacingWidth() + getSeekBarMinX();

        canvas.drawCircle(
                centerX,
                getHalfHeight(),
                getSmallRadiusSize(),
                PaintUtils.obtainPaint(0, null, getSmallRadiusPointColor())
        );

        canvas.drawCircle(
                centerX,
                getHalfHeight(),
                getBigRadiusSize(),
                PaintUtils.obtainPaint(0, null, getBigRadiusPointColor())
        );
    }

    private void drawMaxHandle(Canvas canvas) {
        float centerX = getLeftRightSpacingWidth() + getSeekBarMaxX();

        canvas.drawCircle(
                centerX,
                getHalfHeight(),
                getSmallRadiusSize(),
                PaintUtils.obtainPaint(0, null, getSmallRadiusPointColor())
        );

        canvas.drawCircle(
                centerX,
                getHalfHeight(),
                getBigRadiusSize(),
                PaintUtils.obtainPaint(0, null, getBigRadiusPointColor())
        );
    }

    private void drawValueText(Canvas canvas) {
        // Value text is right-aligned 18dp from the right edge, on the same baseline as the label
        // drawn 18dp from the left.
        float positionX = getWidth() - getUnitLeftRightWidthSpacing();
        float positionY = getHalfHeight() - getUnitTextHeightSpacing();
        Paint valueUnitPaint = PaintUtils.obtainPaint(getUnitTextSize(), Paint.Align.RIGHT, getUnitColor());
        String exceedSign = "";
        // A "+" marks a max equal to maxUnit. With minUnit 18, maxUnit 80 and an empty quantifier,
        // the text reads "18 - 80+", or "80+" in one-value mode.
        if (getMaxValue() == getMaxUnit()) {
            exceedSign = "+";
        }

        canvas.drawText(
                isOneValuePoint() ?
                        getMaxValue() + exceedSign + unitQuantifierString :
                        getMinValue() + " - " + getMaxValue() + exceedSign + unitQuantifierString,
                positionX,
                positionY,
                valueUnitPaint
        );
    }

    private void drawUnitString(Canvas canvas) {
        float positionX = getUnitLeftRightWidthSpacing();
        float positionY = getHalfHeight() - getUnitTextHeightSpacing();
        Paint unitPaint = PaintUtils.obtainPaint(getUnitTextSize(), Paint.Align.LEFT, getUnitColor());

        canvas.drawText(
                getUnitString(),
                positionX,
                positionY,
                unitPaint
        );
    }

    private float getHalfHeight() {
        // Returns two thirds of the view height: a 150 px tall view puts the track and handles at
        // y 100, with text baselines 36dp higher.
        return getHeight() / 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Converts the configured values into handle offsets, the inverse of updateMinValue; for
        // example, minValue 30 becomes (30 - 18) / 0.0698 ≈ 172 px. Setters only store values, so
        // later changes move the handles after the next measure.
        float unitPercent = (getTotalUnit() - getMinUnit()) / getUsableWidth();
        setSeekBarMinX((getMinValue() - getMinUnit()) / unitPercent);
        setSeekBarMaxX((getMaxValue() - getMinUnit()) / unitPercent);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed by the true below, so the view keeps receiving moves and the
        // final lift even when the touch began away from both handles.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Both drags run on each move, but each returns unless its flag is set. Because
                // dragMin runs first, a hand-over from min to max lets the max handle follow in
                // the same move event.
                dragMin(getDownX(), event.getX());
                dragMax(getDownX(), event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // endDrag reports onRangeConfirmed on every lift, including taps that grabbed no
                // handle.
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the flags without reporting a confirmed range.
                setTouchMinPoint(false);
                setTouchMaxPoint(false);
                break;
        }

        return true;
    }

    private boolean isInMinHandle(float x, float y) {
        float extraTouchAreaSize = dpToPx(12);
        // The hit box is a square around the handle center reaching the big radius plus 12dp each
        // way; with radius 24 and 12dp = 24 px, it is 96 px wide.
        float leftBound = getLeftRightSpacingWidth() + getSeekBarMinX() - getBigRadiusSize() - extraTouchAreaSize;
        float topBound = getHalfHeight() - getBigRadiusSize() - extraTouchAreaSize;
        float rightBound = getLeftRightSpacingWidth() + getSeekBarMinX() + getBigRadiusSize() + extraTouchAreaSize;
        float bottomBound = getHalfHeight() + getBigRadiusSize() + extraTouchAreaSize;

        return ((x >= leftBound) && (y >= topBound) && (x <= rightBound) && (y <= bottomBound));
    }

    private boolean isInMaxHandle(float x, float y) {
        float extraTouchAreaSize = dpToPx(12);
        float leftBound = getLeftRightSpacingWidth() + getSeekBarMaxX() - getBigRadiusSize() - extraTouchAreaSize;
        float topBound = getHalfHeight() - getBigRadiusSize() - extraTouchAreaSize;
        float rightBound = getLeftRightSpacingWidth() + getSeekBarMaxX() + getBigRadiusSize() + extraTouchAreaSize;
        float bottomBound = getHalfHeight() + getBigRadiusSize() + extraTouchAreaSize;
        return ((x >= leftBound) && (y >= topBound) && (x <= rightBound) && (y <= bottomBound));
    }

    private void onTouchDown(float x, float y) {
        boolean isInMinHandle = isInMinHandle(x, y);
        boolean isInMaxHandle = isInMaxHandle(x, y);

        if (!isInMinHandle && !isInMaxHandle) {
            // do nothing
            return;
        }

        if (isInMinHandle && isInMaxHandle) {
            if ((getMinValue() == getMinUnit()) && (getMinValue() == getMaxValue())) {
                // min and max handles at the same offset
                // both reaching the minimum value (or min unit)
                // only separate in bigger value direction
                beginDragMax(x);
                return;
            }

            if ((getMaxValue() == getMaxUnit()) && (getMaxValue() == getMinValue())) {
                // both reaching the maximum value (or the maximum unit)
                // only separate in smaller value direction
                beginDragMin(x);
                return;
            }

            // choose which point to move by using last focused point
            if (isLastFocusMinPoint()) {
                beginDragMin(x);
            } else {
                beginDragMax(x);
            }
            return;
        }

        // handles not overlap
        if (isInMinHandle) {
            beginDragMin(x);
            return;
        }

        if (isInMaxHandle) {
            beginDragMax(x);
        }
    }

    private void beginDragMin(float x) {
        if (isOneValuePoint()) return;

        // Stops parent views such as scroll containers from taking over the gesture once a handle
        // is grabbed.
        getParent().requestDisallowInterceptTouchEvent(true);
        // For example, touching at x 200 with the handle at 172 stores 28, and a later move to x
        // 250 puts the handle at 222.
        setDownX(x - getSeekBarMinX());
        setLastFocusMinPoint(true);
        setTouchMinPoint(true);
    }

    private void beginDragMax(float x) {
        getParent().requestDisallowInterceptTouchEvent(true);
        setDownX(x - getSeekBarMaxX());
        setLastFocusMinPoint(false);
        setTouchMaxPoint(true);
    }

    private void dragMin(float downX, float x) {
        if (!isTouchMinPoint() || isOneValuePoint()) return;

        getParent().requestDisallowInterceptTouchEvent(true);
        float minMoveX = x - downX;
        // Clamped below at 0, the track start, which maps back to minUnit.
        if (minMoveX <= 0) {
            minMoveX = 0;
        }

        // On reaching the max handle, the min handle stops at the max offset and control passes to
        // the max handle with the same downX. Continuing right then moves the max handle, and
        // moving back left hands control back through dragMax.
        if (minMoveX >= getSeekBarMaxX()) {
            minMoveX = getSeekBarMaxX();
            setTouchMinPoint(false);
            setTouchMaxPoint(true);
        }

        setSeekBarMinX(minMoveX);
        updateMinValue();
        invalidate();
    }

    private void dragMax(float downX, float x) {
        if (!isTouchMaxPoint()) return;

        getParent().requestDisallowInterceptTouchEvent(true);
        float maxMoveX = x - downX;
        // Clamped at the usable width, which maps to totalUnit.
        if (maxMoveX >= getUsableWidth()) {
            maxMoveX = getUsableWidth();
        }

        // Meeting the min handle hands the drag back to it, except in one-value mode, where the
        // max handle simply stops at seekBarMinX.
        if (maxMoveX <= getSeekBarMinX()) {
            maxMoveX = getSeekBarMinX();
            if (!isOneValuePoint()) {
                setTouchMinPoint(true);
                setTouchMaxPoint(false);
            }
        }

        setSeekBarMaxX(maxMoveX);
        updateMaxValue();

        invalidate();
    }

    private void endDrag() {
        setTouchMinPoint(false);
        setTouchMaxPoint(false);
        if (listener != null)
            listener.onRangeConfirmed(getMinValue(), getMaxValue());
    }

    /**
     * The two change methods fire during drags with each new rounded value, and onRangeConfirmed
     * fires on finger lift with both current values.
     */
    public interface ValueListener {
        void onMinValueChanged(int minValue);

        void onMaxValueChanged(int maxValue);

        void onRangeConfirmed(int minValue, int maxValue);
    }

}
