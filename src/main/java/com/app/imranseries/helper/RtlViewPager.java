package com.app.imranseries.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that lays its pages right to left: the pager is mirrored and each page mirrored
 * back, so page 0 is at the right and a swipe from left to right goes to the next page. Positions,
 * adapter and listeners stay as in ViewPager.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotationY(180);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        child.setRotationY(180);
        super.addView(child, index, params);
    }
}
