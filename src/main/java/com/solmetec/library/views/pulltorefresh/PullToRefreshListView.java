/*
 * Supplies a plain ListView as the refreshable view. It is built in code, and attrs are not passed
 * on, so XML attributes on this view never reach the list. All the pull logic comes from
 * PullToRefreshBase.
 */
package com.solmetec.library.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 下拉刷新的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }
}
