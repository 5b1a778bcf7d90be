/*
 * Uses an ObservableScrollView as the refreshable view, created without the layout's attributes,
 * so a ScrollViewListener can follow its scrolling. Pulling starts only when the scroll view shows
 * its top, as PullToRefreshBase.isReadyForPull decides.
 */
package com.solmetec.library.views.pulltorefresh.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.solmetec.library.views.pulltorefresh.ObservableScrollView;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新的ScrollView。addView on this view puts the child into the scroll view, which holds one
 * child.
 */
public class MkzPullToRefreshScrollView extends PullToRefreshBase<ObservableScrollView> {

    public MkzPullToRefreshScrollView(Context context) {
        super(context);
    }

    public MkzPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ObservableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ObservableScrollView(context);
    }
}
