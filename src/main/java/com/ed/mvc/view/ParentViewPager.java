/*
 * A ViewPager that stops paging on horizontal drags whenever the shared AppConfig.isFocusCard flag
 * is set, leaving those drags to the child views.
 */
package com.ed.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galsarex.config.AppConfig;

public class ParentViewPager extends ViewPager {
    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        //卡片聚焦時視為子視圖可滑動,讓 ViewPager 不攔截滑動,返回true
        if (AppConfig.isFocusCard) {
            return true;
        }
        // Without a focused card, the default check decides whether a child under the touch can
        // scroll by dx.
        return super.canScroll(v, checkV, dx, x, y);
    }

}
