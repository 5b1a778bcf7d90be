/*
 * A ViewPager whose swiping is off by default and whose single-argument page change jumps without
 * animation unless setNoAnimation(false) is called.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滑动没有动画
 */

public class NoAnimationViewPager extends ViewPager {

    private boolean scanScroll = false;//是否可以左右滑动

    private boolean noAnimation = true;//true不带动画的移动

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, the pager neither intercepts nor consumes touches, so they reach its
        // children or go back to its parent.
        if (scanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // smoothScroll is the inverse of noAnimation, so the default value true gives an instant
        // jump.
        super.setCurrentItem(item,!noAnimation);
    }

    /**
     * 设置是否有动画
     */
    public void setNoAnimation(boolean noAnimation){
        this.noAnimation=noAnimation;
    }

    /**
     * 设置允许子页被左右滑动到
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // Passes smoothScroll through unchanged, so this form ignores noAnimation.
        super.setCurrentItem(position, smoothScroll);
    }
}
