/*
 * A ViewPager that can turn pages on a timer, block swiping, set its height to its tallest child
 * and change the scroll animation duration. Auto-scroll posts the view itself as a Runnable: run
 * moves to the next page and posts itself again after delayMillis, and stopAutoScroll removes the
 * pending post. Pressing the pager pauses the cycle, and releasing it restarts the cycle unless
 * stopOnTouch is set. Removing the view from its window also ends the cycle.
 */
package com.torvivex.justdating.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import widget.FixedSpeedScroller;

public class CustomViewPager extends ViewPager implements Runnable, View.OnTouchListener {

    /**
     * Interval between page turns. It stays 0 until startAutoScroll is called, and the touch
     * handlers treat 0 as auto-scroll never started.
     */
    private long delayMillis;
    private boolean running;
    /**
     * When true, the first touch ends auto-scroll for good instead of pausing it until release.
     */
    private boolean stopOnTouch;

    /**
     * Off by default, so onMeasure keeps the normal ViewPager height unless setCanMeasure(true) is
     * called.
     */
    private boolean canMeasure;
    private boolean canTouch = true;


    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void stopAutoScroll() {
        running = false;
        removeCallbacks(this);
        setOnTouchListener(null);
    }

    /**
     * Chooses a child's height under the parent's spec: EXACTLY gives the spec size, AT_MOST caps
     * the child's height and UNSPECIFIED takes it as it is. With no view the height starts at 0.
     * Example: AT_MOST 500 with a child measured at 620 gives 500.
     */
    private int resolveHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public boolean isCanMeasure() {
        return canMeasure;
    }

    public boolean isCanTouch() {
        return canTouch;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // With touch disabled the pager reports that it cannot scroll, so it takes no part in
        // horizontal scrolling.
        if (isCanTouch()) {
            return super.canScrollHorizontally(direction);
        }

        return false;
    }

    /**
     * start auto scroll, first scroll delay time is delayTimeInMills
     *
     * @param delayTimeInMills Auto Scroll interval
     */
    public void startAutoScroll(long delayTimeInMills) {
        this.delayMillis = delayTimeInMills;
        running = true;
        // Clears any pending post and the touch listener first, so repeated calls leave only one
        // queued run; the listener is set again below.
        stopAutoScroll();
        postDelayed(this, delayTimeInMills);
        setOnTouchListener(this);
    }

    public void startAutoScrollStopOnTouch(long delayTimeInMills, boolean stopOnTouch) {
        this.stopOnTouch = stopOnTouch;
        startAutoScroll(delayTimeInMills);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the base class is printed, and the event is then not
        // intercepted.
        try {
            if (isCanTouch()) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so that getMeasuredWidth below holds the width from the normal pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isCanMeasure()) {
            int height = 0;
            // Each child is measured with the parent's own specs and the tallest result wins. With
            // no children the height becomes 0.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                int h = resolveHeight(heightMeasureSpec, child);
                if (h > height) {
                    height = h;
                }
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the event still reaches onTouchEvent and the paging logic.
        if (stopOnTouch) {
            stopAutoScroll();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restarts the cycle with the stored interval once the finger lifts, unless
                // stopOnTouch says a touch should end it.
                if (delayMillis != 0L && !stopOnTouch) {
                    startAutoScroll(delayMillis);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Pausing on press keeps a timed page turn from moving the page while the user
                // drags it.
                if (delayMillis != 0L) {
                    stopAutoScroll();
                }
                break;
        }

        try {
            if (isCanTouch()) {
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void run() {
        final PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        final int count = adapter.getCount();
        if (count <= 0) {
            return;
        }
        // Wraps from the last page to the first: with 4 pages and page 3 showing, (3 + 1) % 4
        // gives 0.
        int scrollTo = (getCurrentItem() + 1) % count;
        if (scrollTo >= count) {
            scrollTo = 0;
        }
        setCurrentItem(scrollTo, true);
        // continue the scrolling
        postDelayed(this, delayMillis);
    }

    public void setCanMeasure(boolean canMeasure) {
        this.canMeasure = canMeasure;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setScrollSpeed(int speed) {
        try {
            // Uses reflection to replace ViewPager's private mScroller field with a
            // FixedSpeedScroller, so the given value becomes the scroll duration. If the field
            // lookup fails, the exception is printed and the default scroller stays.
            Class viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller customScroller = new FixedSpeedScroller(getContext(), new AccelerateInterpolator());
            scroller.set(this, customScroller);
            customScroller.setScrollDuration(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
