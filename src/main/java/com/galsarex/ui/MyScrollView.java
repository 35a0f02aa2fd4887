package com.galsarex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ed.mvc.listener.MyScrollListener;

/**
 * A ScrollView that reports its scrolling: the offsets to a MyScrollListener, and the direction and
 * reaching the top or the bottom (where the older lists load more) to a ScrollListener.
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollBottom();

        void onScrollTop();

        void onScrollDown();

        void onScrollUp();
    }

    private MyScrollListener scrollChangeListener;
    private ScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(MyScrollListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null)
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null)
            return;
        if (t > oldt)
            scrollListener.onScrollDown();
        else if (t < oldt)
            scrollListener.onScrollUp();
        if (t <= 0) {
            scrollListener.onScrollTop();
        } else {
            View child = getChildAt(getChildCount() - 1);
            if (child != null && child.getBottom() - (getHeight() + t) <= 0)
                scrollListener.onScrollBottom();
        }
    }
}
