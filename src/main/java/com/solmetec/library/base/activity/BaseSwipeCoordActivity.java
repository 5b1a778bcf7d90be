/*
 * Pull-to-refresh activity that shows one of four views, content, progress, empty or error, in a
 * FrameLayout, and loads its data through a subclass-supplied Observable. onCreate builds the
 * views, sets the refresh listener and starts the first load. Each result passes through
 * onDataLoaded or onLoadFailed. When a result is a PageData, its items are added to dataList, the
 * page counter moves on, and the optional footer shows loading, no more, error or nothing.
 */
package com.solmetec.library.base.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新Activity
 *需要CoordinatorLayout
 */
public abstract class BaseSwipeCoordActivity<T> extends BaseToolBarActivity {
    /**
     * The most recent result; it stays null until the first one arrives, which isDataEmpty treats
     * as empty.
     */
    protected T data;
    /**
     * Items gathered across pages; created on the first PageData result and cleared when page 1
     * arrives again.
     */
    protected List<T> dataList;
    public LayoutInflater inflater;
    protected View pullView, progressView, emptyView, errorView, backView;
    protected FrameLayout contentContainer;

    protected PullToRefreshBase pullToRefresh;
    /**
     * The next page to request. It goes up by one only when a page brings items; for example, the
     * first 10 items make it 2.
     */
    protected int page = 1;
    protected int pageSize = 10;
    protected AnimationDrawable footerAnimation;
    /** Assigned by a subclass that adds the footer to its list. */
    protected View footerView;
    protected boolean loading;
    /**
     * Set by the pull listener and cleared when any result or failure arrives, so the refresh
     * header closes just once.
     */
    private boolean refreshing;

    protected void reload() {
        // A full reload that asks for initial data.
        loadData(true);
    }

    protected View createPullView() {
        // Also stores pullToRefresh, which onCreate needs before it attaches the refresh listener,
        // so this must run first.
        pullToRefresh = createPullToRefresh();
        return pullToRefresh;
    }

    protected abstract PullToRefreshBase createPullToRefresh();

    protected void initData() {

    }

    protected boolean isDataEmpty() {
        // A result that is not a page leaves dataList null and counts as data.
        return data == null || (dataList != null && dataList.isEmpty());
    }

    protected void refreshData() {
        // The content stays visible during a refresh when there is data; otherwise the progress
        // view shows.
        showLoading(true);
    }


    /**
     * 显示下拉刷新加载错误toast提示
     */
    protected void showLoadError() {
        // Used when a null result arrives: with nothing to show, the empty view appears; otherwise
        // a toast shows over the current content.
        if (isDataEmpty()) {
            setViewState(3);
        } else {
            DialogUtils.showToast(this, StringRes.mkz_load_data_error_toast, false);
        }
    }

    protected View createBackView(ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.mkz_layout_back_default, parent, false);
        // Tapping closes the activity; onCreate adds this view hidden.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return view;
    }

    public boolean loaded;

    /**
     * The footer starts as state 1, more to load, and becomes final on the last page. With a count
     * of 23 and a pageSize of 10, the pages bring 10, then 20, then 23 items, and 23 equals the
     * count, so the end is reached. The final state is 2, no more, when there are at least 5
     * items, or 4, hidden, below that. An empty page, or a count of 0 with a short page such as 7
     * of 10, also ends the list.
     */
    protected void onDataLoaded(T data) {
        if (refreshing) {
            pullToRefresh.onRefreshComplete();
            refreshing = false;
        }
        if (data != null) {
            int state = 1;
            setViewState(1);
            if (data instanceof PageData) {
                PageData pageData = (PageData) data;
                if (dataList == null) {
                    dataList = new ArrayList<>();
                } else if (page == 1) {
                    dataList.clear();
                }
                List loadData = pageData.getDataList(0);
                if (ListUtils.isNotEmpty(loadData)) {
                    dataList.addAll(loadData);
                    page += 1;
                }
                if (dataList.size() == pageData.getCount() || ListUtils.isEmpty(loadData)
                        || (pageData.getCount() == 0 && ListUtils.isNotEmpty(loadData) && loadData.size() < pageSize)) {
                    state = dataList.size() >= 5 ? 2 : 4;
                }
                setFooterState(state);
            }
            // An empty page list replaces the content view with the empty view, but showData is
            // still called.
            if (dataList != null && dataList.size() == 0) {
                setViewState(3);
            }
            showData(data);
        } else {
            showLoadError();
        }
    }

    protected void onLoadFailed(Throwable throwable) {
        if (refreshing) {
            pullToRefresh.onRefreshComplete();
            refreshing = false;
        }
        // A failure on the first page hides the footer (4); a failure on a later page shows its
        // error row (3).
        setFooterState(page == 1 ? 4 : 3);
        handleError(throwable);
        showError(throwable);
    }

    protected View createEmptyView(ViewGroup parent) {
        return inflater.inflate(LayoutRes.mkz_layout_empty_default, parent, false);
    }

    /**
     * 显示数据
     */
    protected abstract void showData(T data);

    /**
     * 显示加载错误信息
     */
    protected abstract void showError(Throwable throwable);

    protected View createErrorView(ViewGroup parent) {
        final View view = inflater.inflate(LayoutRes.mkz_layout_error_default2, parent, false);
        View btnBack = view.findViewById(ViewIds.btn_error_back);
        btnBack.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error view shows progress and reloads from scratch; the back button
                // in this layout is hidden.
                setViewState(2);
                reload();
            }
        });
        return view;
    }

    /**
     * 请求数据
     */
    protected abstract Observable<T> requestData(boolean isInit);

    protected void handleError(Throwable throwable) {
        // With nothing on screen, the error view replaces everything; otherwise a toast shows and
        // the current list stays.
        if (isDataEmpty()) {
            setViewState(4);
        } else {
            DialogUtils.showToast(this, StringRes.mkz_load_data_error_toast, false);
        }
    }

    protected View createProgressView(ViewGroup parent) {
        return inflater.inflate(LayoutRes.mkz_layout_list_progress_default, parent, false);
    }

    protected void showLoading(boolean isInit) {
        // Progress covers the screen only when there is nothing to show yet.
        setViewState(isDataEmpty() ? 2 : 1);
        loadData(isInit);
    }

    /**
     * 设置当前View
     */
    protected void setViewState(int state) {
        // State 1 shows content, 2 progress, 3 empty and 4 error. Calls do nothing until onCreate
        // has built all four views. Case 4 returns early so that the error view stays visible;
        // every other case ends by hiding it.
        if (pullView == null || progressView == null || emptyView == null || errorView == null) {
            return;
        }
        switch (state) {
            case 1:
                pullView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case 2:
                pullView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case 3:
                pullView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 4:
                pullView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        errorView.setVisibility(View.GONE);
    }

    /**
     * 加载数据
     */
    protected void loadData(boolean isInit) {
        // The request runs on an IO thread and results arrive on the main thread;
        // lifecycleTransformer holds them until the page is visible and drops them at destroy.
        requestData(isInit)
                .compose(this.lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {

                    @Override
                    public void onError(Throwable e) {
                        onLoadFailed(e);
                    }

                    @Override
                    public void onNext(T data) {
                        // data is set before onDataLoaded, so isDataEmpty there already sees the
                        // new result.
                        BaseSwipeCoordActivity.this.data = data;
                        onDataLoaded(data);
                        loaded = true;
                    }

                    @Override
                    public void onCompleted() {
                        loading = false;
                    }

                });
    }

    /**
     * 设置加载提示
     */
    protected void setFooterState(int state) {
        // Does nothing until a subclass assigns footerView. The animation is stopped first, so
        // only state 1 runs it. State 3 returns early so that the error row stays visible.
        if (footerView == null) {
            return;
        }
        if (footerAnimation != null) {
            footerAnimation.stop();
        }
        switch (state) {
            case 1:
                if (footerAnimation != null) {
                    footerAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            case 2:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                break;
            case 3:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                return;
            case 4:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            default:
                return;
        }
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.mkz_activity_base_swipe_refresh);
        inflater = LayoutInflater.from(this);
        contentContainer = (FrameLayout) findViewById(ViewIds.content);
        pullView = createPullView();
        progressView = createProgressView(contentContainer);
        emptyView = createEmptyView(contentContainer);
        errorView = createErrorView(contentContainer);
        backView = createBackView(contentContainer);
        // Views are added in this order, and a FrameLayout draws later children on top.
        contentContainer.addView(pullView);
        contentContainer.addView(progressView);
        contentContainer.addView(emptyView);
        contentContainer.addView(errorView);
        contentContainer.addView(backView);
        backView.setVisibility(View.GONE);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<CoordinatorLayout>() {
            @Override
            public void onRefresh(PullToRefreshBase<CoordinatorLayout> refreshView) {
                // The flag lets the next result or failure close the refresh header.
                refreshing = true;
                // The reset makes the refreshed first page replace the list instead of appending to
                // it; the list is cleared only when that page arrives.
                page = 1;
                refreshData();
            }
        });
        // initData runs before the first load, so a subclass can prepare its state there.
        initData();
        // Progress shows first; showLoading then checks again and keeps it, because no data exists
        // yet.
        setViewState(2);
        showLoading(true);
    }
}
