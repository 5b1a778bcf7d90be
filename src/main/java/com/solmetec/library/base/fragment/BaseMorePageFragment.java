/*
 * Base fragment that loads paged data through an Rx stream and shows content, loading, empty or
 * error layouts. It also drives a footer that reports more-loading, no-more, failure or hidden.
 * requestData subscribes to the subclass's loadData on an IO thread and passes the results to
 * handleData on the main thread. handleData appends PageData pages to dataList, advances page and
 * picks the footer state. Errors go to handleError, which sets the footer and shows either the
 * error layout or a toast, depending on whether any data exists. Loading starts from
 * onActivityCreated when the fragment is visible, or later from onPageVisible.
 */
package com.solmetec.library.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * { BaseFragment, 带状态布局}
 */

public abstract class BaseMorePageFragment<T> extends BaseRxFragment {
    protected FrameLayout container;
    protected LayoutInflater inflater;
    /**
     * The latest result from loadData, set just before handleData runs. isDataEmpty tests this
     * field.
     */
    protected T data;
    /**
     * Items accumulated across all PageData pages. It is created on the first PageData result.
     */
    protected List<T> dataList;

    protected View contentView;
    protected View emptyView;
    protected View errorView;
    protected View progressView;
    protected View backView;
    /**
     * footer显示 加载状态：1-加载中;2-加载完成;3-加载失败;4-隐藏
     * Assigned by a subclass that adds the footer to its list.
     */
    protected View footerView;
    /**
     * Optional animation for the footer's loading indicator. setFooterState stops it on every
     * change and restarts it only in state 1.
     */
    protected AnimationDrawable loadingAnimation;

    /**
     * The next page to request, starting at 1. It advances only when a page returns items, and
     * page 1 means nothing has loaded yet.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Cleared when the request stream completes.
     */
    protected boolean loading;
    /**
     * 数据全部加载后，itemCount达到此值才显示没有更多，否则隐藏footer
     */
    protected int noMoreThreshold = 5;

    //数据是否加载成功
    public boolean loaded = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same stacked layout as BaseDetailFragment, but the content view comes from
        // getLayoutId.
        View view = inflater.inflate(LayoutRes.mkz_fragment_base_detail, container, false);
        this.inflater = inflater;
        this.container = (FrameLayout) view.findViewById(ViewIds.content);
        contentView = createLayoutView();
        progressView = createProgressView(this.container);
        emptyView = createEmptyView(this.container);
        errorView = createErrorView(this.container);
        backView = createBackView(this.container);
        this.container.addView(contentView);
        this.container.addView(progressView);
        this.container.addView(emptyView);
        this.container.addView(errorView);
        this.container.addView(backView);
        backView.setVisibility(View.GONE);
        return view;
    }

    protected View createLayoutView() {
        // Inflating with a null parent means layout parameters in the root of that layout file are
        // not applied. The view gets the FrameLayout defaults when it is added.
        return inflater.inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();

    protected View createBackView(ViewGroup view) {
        View backView = inflater.inflate(LayoutRes.mkz_layout_back_default, view, false);
        backView.setOnClickListener(v -> getActivity().finish());
        return backView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs before the loading state is set, so subclasses can find their views
        // there.
        onViewReady();
        setState(2);
    }

    protected void onViewReady() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loading only when the fragment is visible at this point. Otherwise onPageVisible
        // starts it later.
        if (getUserVisibleHint()) {
            showLoading(false);
        }
    }

    protected boolean isDataEmpty() {
        if (data == null) {
            return true;
        }
        return false;
    }

    /**
     * 显示加载中状态
     */
    protected void showLoading(boolean isRefresh) {
        // Shows the progress view only when there is no result yet. On a reload with existing
        // data, the content stays visible while the request runs.
        setState(isDataEmpty() ? 2 : 1);
        requestData(isRefresh);
    }

    protected void showLoadError() {
        // A null result with no previous data shows the empty layout. With earlier data present,
        // only a toast is shown, and only while an activity is attached.
        if (isDataEmpty()) {
            setState(3);
        } else if (getActivity() != null) {
            DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
        }
    }

    protected void showErrorToast(Throwable e) {
        // A failure with no data shows the error layout. Otherwise the content stays and a toast
        // reports the failure.
        if (isDataEmpty()) {
            setState(4);
        } else if (getActivity() != null) {
            DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
        }
    }

    protected abstract Observable<T> loadData(boolean isRefresh);

    protected void requestData(boolean isRefresh) {
        // Work runs on the IO scheduler and callbacks run on the main thread. The base class's
        // lifecycle transformer is applied first.
        loadData(isRefresh)
                .compose(this.<T>lifecycleTransformer()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        // data is updated before handleData, so a null result makes isDataEmpty
                        // true and handleData's null branch shows the empty layout.
                        data = t;
                        handleData(t, isRefresh);
                        loaded = true;
                    }

                    @Override
                    public void onCompleted() {
                        loading = false;
                    }
                });
    }

    protected void handleData(T result, boolean isRefresh) {
        if (result != null) {
            setState(1);
            // Read before page is incremented below, so this describes the page this result
            // belongs to.
            boolean isFirstPage = page == 1;

            if (result instanceof PageData) {
                PageData pageData = (PageData) result;
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                List list = pageData.getDataList(0);
                if (ListUtils.isNotEmpty(list)) {
                    dataList.addAll(list);
                    page++;
                }
                //数据已全部加载时显示没有更多或隐藏footer
                int state = 1;
                // Paging ends in three cases. First, the accumulated total equals the server count
                // and is below pageSize: a count of 7 with 7 items gives 7 == 7 and 7 < 10.
                // Second, the page came back empty. Third, the count is 0 while a non-empty page
                // holds fewer than pageSize items. At the end, the footer shows no more when at
                // least noMoreThreshold items exist, and is hidden otherwise. So 7 items give
                // state 2 and 3 items give state 4. Otherwise it stays in state 1, loading.
                if ((dataList.size() == pageData.getCount() && dataList.size() < pageSize)
                        || ListUtils.isEmpty(list)
                        || ((pageData.getCount() == 0 && ListUtils.isNotEmpty(list)) && list.size() < pageSize)) {
                    state = dataList.size() >= noMoreThreshold ? 2 : 4;
                }
                setFooterState(state);
            }
            // Results that are not PageData leave dataList untouched and keep the content; an
            // empty accumulated list is replaced by the empty layout here.
            if (dataList != null && dataList.size() == 0) {
                setState(3);
            }
            onDataLoaded(result, isRefresh, isFirstPage);
        } else {
            showLoadError();
        }
    }

    protected abstract void onDataLoaded(T data, boolean isRefresh, boolean isFirstPage);

    protected void handleError(Throwable e) {
        //第一页加载失败 隐藏footerview
        setFooterState(page == 1 ? 4 : 3);
        showErrorToast(e);
        onLoadError(e);
    }

    protected abstract void onLoadError(Throwable e);

    protected void refresh() {
        // Passes isRefresh as true. page and dataList are not reset here.
        requestData(true);
    }

    //================================================
    //                    状态布局
    //================================================

    /**
     * 设置状态：1-内容;2-加载中;3-空;4-错误
     */
    protected void setState(int state) {
        // Skips any call made before onCreateView has built the views.
        if (contentView == null || progressView == null || emptyView == null || errorView == null) {
            return;
        }
        switch (state) {
            case 1:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 4:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * 创建空布局
     */
    protected View createEmptyView(ViewGroup view) {
        return inflater.inflate(LayoutRes.mkz_layout_empty_default, view, false);
    }

    /**
     * 创建错误页面
     */
    protected View createErrorView(ViewGroup view) {
        View errorView = inflater.inflate(LayoutRes.mkz_layout_error_default, view, false);
        // A tap on the error view shows loading and repeats the request as a refresh.
        errorView.setOnClickListener(v -> {
            setState(2);
            refresh();
        });
        return errorView;
    }

    /**
     * 创建加载布局
     */
    protected View createProgressView(ViewGroup view) {
        return inflater.inflate(LayoutRes.mkz_layout_list_progress_default, view, false);
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // Loads only once the views exist and no result has arrived, so becoming visible again
        // does not reload.
        if (contentView != null && loaded == false) {
            showLoading(false);
        }
    }

    /**
     * 设置footer状态
     */
    protected void setFooterState(int state) {
        // Does nothing until a subclass assigns the footer. The footer must contain views with the
        // ids loading, no_more and loading_error.
        if (footerView == null) {
            return;
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        switch (state) {
            case 1: //加载loaing
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            case 2: //加载完成
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                break;
            case 3: //加载失败
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                // Returns early so that the error view set just above is not hidden again by the
                // line after the switch.
                return;
            case 4: //隐藏
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            default:
                // An unknown state changes no visibility, apart from having stopped the animation
                // above.
                return;
        }
        // States 1, 2 and 4 reach this line, so the error view is hidden in each of them.
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }
}
