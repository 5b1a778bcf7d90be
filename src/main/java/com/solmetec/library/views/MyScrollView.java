/*
 * A NestedScrollView that reports scroll changes and over-scroll to optional listeners and takes
 * vertical drags away from its children. Interception compares raw y against the down point using
 * the system touch slop. The listeners can be set through the setters or through the public
 * fields.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 过载返回的强大ScrollView<br/>
 */

public class MyScrollView extends NestedScrollView {

    public ScrollChangedListener scrollChangedListener;
    public ScrollToBottomListener scrollToBottomListener;
    private int touchSlop;
    private int lastTouchY;

    public MyScrollView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The minimum travel in pixels before a move counts as a drag, scaled for the device;
        // every constructor sets it the same way.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Reported only away from the top. clampedY is true when the requested offset was held at
        // the scroll range, which, with scrollY above 0, means the bottom edge.
        if (scrollY > 0) {
            if (scrollToBottomListener != null) {
                scrollToBottomListener.onScrollToBottom(clampedY);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            this.scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollToBottomLintener(ScrollToBottomListener bottomScroll) {
        this.scrollToBottomListener = bottomScroll;
    }

    public void setScrollListener(ScrollChangedListener l) {
        scrollChangedListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int downX = (int) event.getRawX();
                int downY = (int) event.getRawY();
                // Raw screen coordinates are used so the view's own scrolling does not shift them.
                // lastTouchY is set on down only, so later moves measure total travel from the
                // press.
                lastTouchY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                // For example, with slop 8 px, a down at y 500 and a move to 509 give 9 > 8, so
                // this view intercepts and the child receives a cancel.
                if (Math.abs(moveY - lastTouchY) > touchSlop) {
                    // 纵向滑动超过阈值时拦截事件
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface ScrollChangedListener {
        void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public interface ScrollToBottomListener {
        void onScrollToBottom(boolean isOverScroll);
    }
}
