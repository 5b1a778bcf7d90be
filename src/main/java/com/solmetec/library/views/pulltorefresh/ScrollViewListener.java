/*
 * l and t are the new scroll offsets; oldl and oldt are the previous ones.
 */
package com.solmetec.library.views.pulltorefresh;

/**
 * ObservableScrollView的滚动监听<br/>
 */
public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView v, int l, int t, int oldl, int oldt);
}
