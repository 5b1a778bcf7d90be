package com.solmetec.library.views.pulltorefresh;

/**
 * ObservableScrollView的滚动监听<br/>
 * Callers override either method: onScrollChanged is what the view calls, and by default it
 * forwards to onScrolled.
 */
public interface ScrollViewListener {

    default void onScrollChanged(ObservableScrollView v, int l, int t, int oldl, int oldt) {
        onScrolled(v, l, t, oldl, oldt);
    }

    default void onScrolled(ObservableScrollView v, int x, int y, int oldx, int oldy) {
    }
}
