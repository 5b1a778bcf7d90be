/*
 * Base fragment for a single detail object shown inside a pull-to-refresh scroll view. Subclasses
 * supply the request, the content view, and how to show data or an error. loadData sets the state,
 * and fetchData runs the request on the io scheduler and delivers it on the main thread to
 * handleData or handleError. The last object received is kept in data, and isEmpty on it decides
 * between the empty or error state and a toast. A pull-down marks refreshing so that whichever
 * callback comes next ends the spinner.
 */
package com.solmetec.library.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.views.pulltorefresh.ObservableScrollView;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.refresh.MkzPullToRefreshScrollView;

/**
 * 含有下拉功能的详情内容
 */
public abstract class BaseRefreshDetailFragment<T> extends
        BaseDetailFragment implements
        PullToRefreshBase.OnRefreshListener<ObservableScrollView> {
    public boolean initialized = false;

    protected boolean refreshing;

    /**
     * Read in createContentView: when false, the subclass content is returned without the scroll
     * view, so it must be set before the view is created.
     */
    public boolean wrapWithRefresh = true;

    /**
     * Last object delivered by a request; it is set before handleData runs so isEmpty reflects it.
     */
    protected T data;

    protected MkzPullToRefreshScrollView scrollRefreshView;

    protected abstract Observable<T> createRequest(boolean isRefresh);

    @Override
    public void onRefresh(
            PullToRefreshBase<ObservableScrollView> refreshView) {
        refreshing = true;
        refresh();
    }

    /**
     * showData is called in both branches, so subclasses receive null when the request yields
     * nothing; with data null, showEmptyState sets state 3.
     */
    protected void handleData(T t) {
        if (refreshing) {
            scrollRefreshView.onRefreshComplete();
            refreshing = false;
        }
        if (t != null) {
            setState(1);
        } else {
            showEmptyState();
        }
        showData(t);
    }


    /**
     * Stops the spinner. showLoadError then sets state 4 when nothing has loaded yet, or shows a
     * toast when data is already shown, and finally the error goes to the subclass.
     */
    protected void handleError(Throwable throwable) {
        if (refreshing) {
            scrollRefreshView.onRefreshComplete();
            refreshing = false;
        }

        showLoadError(throwable);
        showError(throwable);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        scrollRefreshView = (MkzPullToRefreshScrollView) inflater
                .inflate(LayoutRes.mkz_fragment_pull_to_refresh, container, false);
        scrollRefreshView.setMode(PullToRefreshBase.RefreshMode.PULL_FROM_START);
        // The subclass content always goes inside the scroll view; when wrapWithRefresh is false,
        // a second content view from createContentView() is returned instead.
        scrollRefreshView.getRefreshableView().addView(createContentView());

        if (wrapWithRefresh) {
            return scrollRefreshView;
        } else {
            return createContentView();
        }
    }

    protected abstract void showData(T t);

    protected abstract void showError(Throwable throwable);

    protected void loadData(boolean isRefresh) {
        // State 2 is shown only when no object has been loaded; a refresh over existing data keeps
        // state 1.
        setState(isEmpty() ? 2 : 1);
        fetchData(isRefresh);
    }

    protected void showLoadError(Throwable throwable) {
        if (isEmpty()) {
            setState(4);
        } else if (getActivity() != null) {
            DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
        }
    }

    protected void fetchData(boolean isRefresh) {
        // The subscription is not stored, so a new call does not cancel an earlier one.
        createRequest(isRefresh)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        data = t;
                        handleData(t);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // Loads when the view exists and initialized is false.
        if (scrollRefreshView != null && !initialized) {
            loadData(false);
        }
    }

    @Override
    protected void onRetry() {
        // Retries without changing the state that the caller set.
        fetchData(true);
    }


    protected abstract View createContentView();

    protected boolean isEmpty() {
        return data == null;
    }

    /** 重新加载数据 */
    protected void refresh() {
        loadData(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            loadData(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollRefreshView.setOnRefreshListener(this);
        // The footer gets an end-empty drawable and no loading indicator, since only the
        // pull-from-start mode is set.
        scrollRefreshView.getFooterLayout().setEndEmptyDrawable(DrawableIds.mkz_bg_home_no_more);
        scrollRefreshView.getFooterLayout().setEndEmptyEnabled(true);
        scrollRefreshView.getFooterLayout().setLoadingEnabled(false);
    }

    protected void showEmptyState() {
        if (isEmpty()) {
            setState(3);
        } else if (getActivity() != null) {
            DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
        }
    }
}
