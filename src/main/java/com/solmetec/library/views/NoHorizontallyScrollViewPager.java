/*
 * A ViewPager that reports it cannot scroll horizontally and can switch pages without animation
 * through setCurrentItem(int).
 */
package com.solmetec.library.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 不能水平滚动的ViewPager
 *
 */
public class NoHorizontallyScrollViewPager extends ViewPager {

    private boolean noSmoothScroll = false;

    public NoHorizontallyScrollViewPager(Context context) {
        super(context);
    }

    public NoHorizontallyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 屏蔽左右水平滚动
      */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returns false for both directions, so any check of this view's horizontal scrollability,
        // for example by a parent or child deciding who scrolls, is told no.
        return false;
    }
    @Override
    public void setCurrentItem(int item) {
        // When noSmoothScroll is set the page jumps; otherwise ViewPager's default smooth scroll
        // is used.
        if (noSmoothScroll)
            super.setCurrentItem(item, false);
        else
            super.setCurrentItem(item);
    }

    public void setNoSmoothScroll(boolean noSmoothScroll) {
        this.noSmoothScroll = noSmoothScroll;
    }

}
