package com.galsarex.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the older dating card: it keeps the number of the card on screen. */
public class MyViewPagerV2 extends ViewPager {
    private int currentScreenNum;

    public MyViewPagerV2(Context context) {
        this(context, null);
    }

    public MyViewPagerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentScreenNum = position;
            }
        });
    }

    public int getCurrentScreenNum() {
        return currentScreenNum;
    }

    public void setCurrentScreenNum(int num) {
        currentScreenNum = num;
    }
}
