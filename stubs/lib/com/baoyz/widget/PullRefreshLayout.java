// Stand-in for com.baoyz.pullrefreshlayout:library (PullRefreshLayout), which no registry serves: a SwipeRefreshLayout.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {}

    private Drawable refreshDrawable;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinning art of the library; kept, the stand-in shows the platform spinner. */
    public void setRefreshDrawable(Drawable drawable) {
        refreshDrawable = drawable;
    }
}
