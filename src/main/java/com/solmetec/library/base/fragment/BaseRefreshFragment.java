/*
 * Base fragment whose layout holds a PullToRefreshRecyclerView. onCreateView inflates it,
 * onViewCreated finds it by id into refreshView for subclasses and routes each pull-to-refresh to
 * the subclass's onRefresh.
 */
package com.solmetec.library.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.refresh.PullToRefreshRecyclerView;

/**
 * 包含下来刷新的基础界面
 */
public abstract class BaseRefreshFragment extends BaseRxFragment {

    protected PullToRefreshRecyclerView refreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.mkz_layout_base_refresh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView = (PullToRefreshRecyclerView) view.findViewById(ViewIds.refresh_view);
        // The outer onRefresh is called with an explicit BaseRefreshFragment.this, because the
        // listener's own onRefresh method would otherwise shadow it.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                BaseRefreshFragment.this.onRefresh();
            }
        });
    }

    protected abstract void onRefresh();
}
