/*
 * Loads one object for a detail screen and lets the user pull to reload it. createContentView
 * wraps the subclass's detail view in a NestedScrollView inside a pull-to-refresh scroll view, and
 * the inherited setState switches what is shown. A request runs the subclass's observable on an io
 * thread and delivers on the main thread. There, handleData ends any pull animation, picks the
 * state and always calls bindData. Requests start from onActivityCreated, onPageVisible, onRetry
 * or a pull.
 */
package com.solmetec.library.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.StringRes;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.views.pulltorefresh.ObservableScrollView;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.refresh.MkzPullToRefreshScrollView;

/**
 * 带有下拉刷新，基类的Fragment
 */
public abstract class BaseSwipeRefreshDetailFragment<T> extends BaseDetailFragment {

    /**
     * 放入数据
     */
    protected T data;
    /**
     * 是否已加载数据
     */
    public boolean loaded = false;
    /**
     * 是否在刷新
     */
    private boolean refreshing;
    /**
     * 是否可以刷新
     */
    public boolean refreshEnabled = true;
    /**
     * 刷新界面
     */
    protected MkzPullToRefreshScrollView refreshView;

    /**
     * 创建 observable 默认添加到 lifecycle 管理
     *
     * @param reset 是否是 重新加载
     */
    protected abstract Observable<T> createObservable(boolean reset);

    /**
     * 根据返回的成功状态将返回的数据显示到对应的界面
     */
    protected void handleData(T data) {
        // Only a pull sets refreshing, so only its result ends the refresh animation.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        if (data != null) {
            setState(1);
        } else {
            showLoadFailure();
        }
        // Runs after both branches, so subclasses receive null when the result is null and must
        // handle it.
        bindData(data);
    }

    /**
     * 加载错误
     */
    protected void handleRequestError(Throwable t) {
        // A failed pull ends its animation here as handleData does.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        showLoadError(t);
        showError(t);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        refreshView = new MkzPullToRefreshScrollView(getContext());
        // The refresh view takes focus before any of its children.
        refreshView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        refreshView.setFocusable(true);
        refreshView.setFocusableInTouchMode(true);
        NestedScrollView nestedScrollView = new NestedScrollView(getContext());
        nestedScrollView.setFillViewport(true);
        // createDetailView is called here and again when pulling is disabled, so it must return a
        // new view with no parent on each call; adding one view to two parents throws.
        nestedScrollView.addView(createDetailView());
        refreshView.addView(nestedScrollView);
        if (!refreshEnabled)
            return createDetailView();
        else
            return refreshView;

    }

    /**
     * 绑定View
     */
    protected abstract void bindData(T data);


    /**
     * 异常
     */
    protected abstract void showError(Throwable t);

    /**
     * 请求数据
     *
     * @param isReset 是否重新取回数据
     */
    protected void requestData(boolean isReset) {
        // Passes 2 while nothing is cached and 1 otherwise, so content cached earlier stays up
        // during a reload.
        setState(isDataEmpty() ? 2 : 1);
        fetchData(isReset);
    }
    /**
     * 加载失败显示的界面
     */
    protected void showLoadError(Throwable t) {
        // With nothing cached, setState(4) is used; otherwise a toast is shown only while attached
        // to an activity.
        if (isDataEmpty()) {
            setState(4);
        } else {
            if (getActivity() != null) {
                DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
            }
        }
    }

    /**
     * 获取数据
     */
    protected void fetchData(final boolean isReset) {
        createObservable(isReset)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onError(Throwable t) {
                        handleRequestError(t);
                    }

                    @Override
                    public void onNext(T t) {
                        // Each result, null included, is stored before handleData, so isDataEmpty
                        // always reflects the latest result.
                        data = t;
                        handleData(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Fragment切换处理操作
     */
    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        //避免重复加载
        if (refreshView != null && !loaded) {
            requestData(false);
        }
    }

    @Override
    protected void onRetry() {
        // Refetches as a reset without changing the shown state first.
        fetchData(true);
    }

    /**
     * 生成内容界面
     */
    protected abstract View createDetailView();


    /**
     * 是否已经缓存到数据
     */
    protected boolean isDataEmpty() {
        return data == null;
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        requestData(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //界面可见时请求数据
        if (getUserVisibleHint()) {
            requestData(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ObservableScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                // refreshing is set before refreshData so the result or the error ends the pull
                // animation.
                refreshing = true;
                refreshData();
            }
        });
    }

    /**
     * 数据加载失败
     */
    protected void showLoadFailure() {
        // From handleData this runs only after onNext stored a null result, so on that path
        // isDataEmpty is true and setState(3) is used.
        if (isDataEmpty()) {
            setState(3);
        } else {
            if (getActivity() != null) {
                DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
            }
        }
    }
}
