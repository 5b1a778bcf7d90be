/*
 * The timer runs on the view's own message queue. scrollTask advances one page through
 * LoopViewPager.showNextPage, notifies the optional callback, then posts itself again. It repeats
 * until stopAutoScroll removes it from the queue.
 */
package com.solmetec.library.views.autopage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LoopViewPager that, between startAutoScroll and stopAutoScroll, moves to the next page every
 * interval milliseconds and then tells the ScrollCallBack.
 */
public class AutoScrollViewPager extends LoopViewPager {
    /**
     * The delay in milliseconds between page changes. The task reads it each time it reposts, so a
     * change made through setInterval applies from the next posting.
     */
    private long interval = 3000;
    private ScrollCallBack scrollCallBack;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            if (scrollCallBack != null) {
                scrollCallBack.onScroll();
            }
            // Reposting at the end means each interval counts from the moment this page change and
            // its callback have finished.
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Restarts the countdown, so repeated calls never run two timers. */
    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    public void setScrollCallBack(ScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public interface ScrollCallBack {
        void onScroll();
    }
}
