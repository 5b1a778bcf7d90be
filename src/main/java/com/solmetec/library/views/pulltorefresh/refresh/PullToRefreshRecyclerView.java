/*
 * Supplies a RecyclerView built in code with no layout manager and no adapter. The caller must set
 * both on getRefreshableView() before anything shows.
 */
package com.solmetec.library.views.pulltorefresh.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新的RecyclerView
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }
}
