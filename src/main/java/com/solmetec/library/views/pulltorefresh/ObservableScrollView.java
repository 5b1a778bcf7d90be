/*
 * Overrides onScrollChanged to pass every scroll change, after ScrollView has handled it, to one
 * optional listener. Setting a new listener replaces the old one, and setting null stops the
 * callbacks.
 */
package com.solmetec.library.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调自身滚动事件的ScrollView，用作下拉刷新的内容View<br/>
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * 滚动到指定的y位置，x不变
     */
    public void scrollToY(int y) {
        // scrollTo reaches onScrollChanged whenever the position actually changes, so the listener
        // also hears scrolls made from code.
        scrollTo(getScrollX(), y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calling super first lets ScrollView finish its own handling before the listener sees the
        // new offsets l, t and the previous offsets oldl, oldt.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
