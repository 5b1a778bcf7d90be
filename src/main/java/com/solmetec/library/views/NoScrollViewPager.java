/*
 * A ViewPager with swiping off by default and an option for page changes to jump instead of
 * animating.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不允许左右滑动的ViewPager
 */

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;

    private boolean noSmoothScroll = false;

    /**
     * The only constructor takes attributes, as used when inflating from a layout.
     */
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While noScroll is true, touches are neither intercepted nor consumed, but setCurrentItem
        // still changes pages.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // noSmoothScroll defaults to false, which keeps ViewPager's animated change.
        if (noSmoothScroll)
            super.setCurrentItem(item, false);
        else
            super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setNoSmoothScroll(boolean noSmoothScroll) {
        this.noSmoothScroll = noSmoothScroll;
    }

}
