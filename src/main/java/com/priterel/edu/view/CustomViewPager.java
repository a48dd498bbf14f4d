/*
 * Filters touch handling through one flag. Swiping is on by default, and setCanScroll can turn it
 * off or on at any time.
 */
package com.priterel.edu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public boolean canScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && skips the parent when swiping is off, so no drag is tracked and the touch isn't
        // consumed.
        return canScroll && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves every touch to the child views while swiping is off.
        return canScroll && super.onInterceptTouchEvent(event);
    }
}
