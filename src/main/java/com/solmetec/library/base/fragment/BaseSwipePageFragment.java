/*
 * Builds a paged, pull-to-refresh screen around a scroll view and switches it between content,
 * loading, empty and error layouts stacked in one FrameLayout. onCreateView creates all the
 * layouts, and onViewCreated wires the pull gesture and shows the loader. The first request starts
 * from onActivityCreated when the page is visible, or from onPageVisible until a result has
 * arrived. Each request runs the subclass's observable on an io thread and delivers on the main
 * thread. There, handleData appends PageData items to dataList, advances page and sets the footer.
 * Reaching the bottom of the scroll view requests the next page, guarded by loadingMore, and a
 * pull resets page and dataList first.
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
import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.ViewIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.views.pulltorefresh.ObservableScrollView;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.ScrollViewListener;
import com.solmetec.library.views.pulltorefresh.refresh.MkzPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有下拉刷新，分页，基类的Fragment
 */
public abstract class BaseSwipePageFragment<T> extends BaseRxFragment implements ScrollViewListener {


    /**
     * 当前请求的页数
     */
    protected int page = 1;
    /**
     * 每一页的条数
     */
    protected int pageSize = 10;
    /**
     * 列表加载
     */
    protected View progressView;
    /**
     * 加载出错
     */
    protected View errorView;
    /**
     * 加载到底的提示
     */
    protected View footerView;
    /**
     * 加载的到数据
     */
    protected T data;
    /**
     * 数据的集合
     */
    protected List<T> dataList;
    /**
     * 显示的Container
     */
    protected FrameLayout container;
    /**
     * 空布局
     */
    protected View emptyView;
    /**
     * LayoutInflater
     */
    protected LayoutInflater inflater;
    /**
     * 是否正在加载更多，用于判断当前是否加载完成，避免重复请求
     */
    protected boolean loadingMore = false;
    /**
     * 是否加载成功
     */
    public boolean loaded = false;
    /**
     * 返回按钮
     */
    protected View backView;
    /**
     * 内容
     */
    protected View contentView;

    /**
     * The refreshable child of refreshView. onScrollChanged is registered on it, and resetAndLoad
     * scrolls it back to the top.
     */
    protected ObservableScrollView scrollView;
    /**
     * 是否正在刷新
     */
    private boolean refreshing;
    /**
     * 是否开启pullToRefresh
     */
    public boolean refreshEnabled = true;
    /**
     * 最小数量
     */
    protected int minPageCount = 5;
    /**
     * 刷新
     */
    protected MkzPullToRefreshScrollView refreshView;
    /**
     * 加载更多加载框
     */
    protected AnimationDrawable loadingAnimation;

    /**
     * 创建一个返回按钮，如需自定义返回按钮，请重写此方法
     */
    protected View createBackView(ViewGroup container) {
        // Inflated with the container only for layout params; onCreateView adds it itself and then
        // hides it, so the button stays GONE unless a subclass shows backView.
        View view = inflater.inflate(LayoutRes.mkz_layout_back_default, container, false);
        view.setOnClickListener(v -> getActivity().finish());
        return view;
    }


    /**
     * 创建 observable 默认添加到 lifecycle 管理
     */
    protected abstract Observable<T> createObservable(boolean refresh);


    /**
     * 切换显示状态：1 内容，2 加载中，3 空布局，4 加载错误
     */
    protected void showState(int state) {
        // Does nothing until onCreateView has built all four views, so calls made earlier are
        // dropped.
        if (contentView == null || progressView == null || emptyView == null || errorView == null) {
            return;
        }
        // States 1 to 3 fall out of the switch and hide errorView below; state 4 returns early so
        // errorView stays visible, and any other value changes nothing.
        switch (state) {
            case 1:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case 3:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 4:
                contentView.setVisibility(View.GONE);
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
     * 根据页码和返回的成功状态将返回的数据显示到对应的界面
     */
    protected void handleData(T data, boolean isReset) {
        // Only a pull sets refreshing, so only results of a pull end the refresh animation; other
        // requests skip this.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        // isFirst is read before page is advanced, so it is true for the result of a page-1
        // request, including the reset after a pull, which sets page back to 1.
        boolean isFirst = false;
        if (data != null) {
            showState(1);
            isFirst = page == 1;
            if (data instanceof PageData) {
                PageData pageData = (PageData) data;
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // This local list shadows the field: it holds only this result's items, while
                // this.dataList holds everything so far. page advances only when the result
                // brought items, so an empty result keeps the same page number.
                List dataList = pageData.getDataList(page);
                if (ListUtils.isNotEmpty(dataList)) {
                    this.dataList.addAll(dataList);
                    page++;
                }

                // Stops offering more when the accumulated count equals the total and is under
                // pageSize, when this result is empty, or when no total is reported (0) and the
                // result has fewer than pageSize items. Example: total 0, pageSize 10, a first
                // page of 7 items gives 7 < 10, and 7 >= minPageCount 5, so footer state 2; with 3
                // items it is state 4.
                if ((this.dataList.size() == pageData.getCount() && this.dataList.size() < pageSize) || (ListUtils.isEmpty(dataList)) ||
                        ((pageData.getCount() == 0 && ListUtils.isNotEmpty(dataList)) && dataList.size() < pageSize)) {
                    showFooterState(this.dataList.size() >= minPageCount ? 2 : 4);
                } else {
                    showFooterState(1);
                }
            }
            // A result that is not PageData leaves dataList untouched; only an empty accumulated
            // list replaces the content shown just above with the empty layout.
            if (this.dataList != null && this.dataList.size() == 0) {
                showState(3);
            }
            // bindData gets the whole result, not only the new items; isReset says the request was
            // a reset, isFirst that page 1 was loaded.
            bindData(data, isReset, isFirst);
        } else {
            // onNext has already stored this null in data, so isDataEmpty is true on this path and
            // the empty layout is shown.
            showLoadFailure();
        }
    }

    /**
     * 子类重写的数据绑定的方法
     */
    protected abstract void bindData(T data, boolean isReset, boolean isFirst);


    /**
     * 数据加载失败要执行的方法
     */
    protected void handleRequestError(Throwable t) {
        // Ends a pull animation as handleData does. The footer is then hidden while page is still
        // 1, meaning no result has added items yet, and shows the error row otherwise.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        //设置加载失败的状态
        showFooterState(page == 1 ? 4 : 3);
        showLoadError(t);
        showError(t);
    }

    /**
     * 生成EmptyView
     *
     * @param container 附着容器view
     */
    protected View createEmptyView(ViewGroup container) {
        return inflater.inflate(LayoutRes.mkz_layout_empty_default, container, false);
    }


    /**
     * 设置底部View的状态：1 加载中，2 没有更多，3 加载失败，4 隐藏
     */
    protected void showFooterState(int state) {
        // This class inflates no footer itself, so footer states only take effect once a subclass
        // assigns footerView.
        if (footerView == null) {
            return;
        }
        // Stopping first means every state except 1 leaves the animation halted; state 1 restarts
        // it.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        switch (state) {
            //正在加载更多
            case 1:
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            //加载到底部了，提示为没有更多了
            case 2:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                break;
            //加载失败
            case 3:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                return;
            //初始状态，不显示
            case 4:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            default:
                return;
        }
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }

    /**
     * 加载失败或异常所进行的界面的处理
     */
    protected abstract void showError(Throwable t);


    /**
     * 请求数据
     */
    protected void requestData(boolean isReset) {
        // The full-screen loader appears only while nothing is cached; with data present the
        // content stays up during load-more and pull refresh.
        showState(isDataEmpty() ? 2 : 1);
        fetchData(isReset);
    }

    /**
     * 是否已经缓存到数据
     */
    protected boolean isDataEmpty() {
        return data == null;
    }


    /**
     * 创建错误界面
     */
    protected View createErrorView(ViewGroup container) {
        // A tap shows the loader and refetches as a reset through reload, bypassing requestData.
        View view = inflater.inflate(LayoutRes.mkz_layout_error_default, container, false);
        view.setOnClickListener(v -> {
            showState(2);
            reload();
        });
        return view;
    }

    /**
     * 加载数据失败
     */
    protected void showLoadError(Throwable t) {
        // With nothing cached the error layout replaces everything; otherwise the content stays
        // and a toast is shown only while attached to an activity.
        if (isDataEmpty()) {
            showState(4);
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
        // Work runs on an io thread and every callback, which touches views and fields, arrives on
        // the main thread.
        createObservable(isReset)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onError(Throwable t) {
                        // Every failure goes through handleRequestError, which also ends a running
                        // refresh. A failed load-more must not block the next one.
                        loadingMore = false;
                        handleRequestError(t);
                    }

                    @Override
                    public void onNext(T t) {
                        // data is replaced even by null, which makes isDataEmpty true again.
                        // loaded is set after handleData, so onPageVisible stops requesting once
                        // any result, null included, has arrived.
                        data = t;
                        handleData(data, isReset);
                        loaded = true;
                    }

                    @Override
                    public void onCompleted() {
                        // loadingMore is cleared here or in onError, so no further load-more
                        // starts until the request ends.
                        loadingMore = false;
                    }
                });
    }

    /**
     * 创建列表加载的View
     */
    protected View createProgressView(ViewGroup container) {
        return inflater.inflate(LayoutRes.mkz_layout_list_progress_default, container, false);
    }

    /**
     * 界面切换的加载处理
     */
    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // refreshView is null until onCreateView has run, so calls before the view exists are
        // skipped.
        if (refreshView != null && !loaded) {
            requestData(false);
        }
    }


    /**
     * 重新加载
     */
    protected void reload() {
        // Passes isReset true to createObservable but leaves page and dataList as they are.
        fetchData(true);
    }

    /**
     * 生成ContentView，用于填充scroll的childView
     */
    protected View createContentView() {
        // refreshView and scrollView are assigned here and later used by onViewCreated, onScrollChanged
        // and resetAndLoad, so overrides must still set them.
        refreshView = new MkzPullToRefreshScrollView(getContext());
        // The layout from getLayoutId becomes the scroll view's only child, which onScrollChanged
        // reads as getChildAt(0) to find the bottom.
        scrollView = refreshView.getRefreshableView();
        scrollView.addView(inflater.inflate(getLayoutId(), null));
        refreshView.setMode(PullToRefreshBase.RefreshMode.PULL_FROM_START);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setScrollViewListener(this);
        // With pulling disabled a separate inflation of the layout is returned instead of
        // refreshView; refreshView is still created, so onViewCreated can register its listener.
        if (!refreshEnabled) {
            return inflater.inflate(getLayoutId(), null);
        } else {
            return refreshView;
        }
    }


    /**
     * 获取内容布局的LayoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //界面可见时请求数据
        if (getUserVisibleHint()) {
            requestData(false);
        }
    }

    /**
     * 生成界面，这里全部为Layout的填充
     *
     * @param inflater           LayoutInflater
     * @param container          该Fragment的容器
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.mkz_fragment_base_detail, container, false);
        // inflater must be stored before the create methods below, which all use it.
        this.inflater = inflater;
        this.container = (FrameLayout) view.findViewById(ViewIds.content);
        // createContentView runs first because it assigns refreshView and scrollView. The five
        // views are added in order to the base layout's content FrameLayout, and showState's
        // visibility decides which one shows.
        contentView = createContentView();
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull resets paging before loading: page returns to 1 and the accumulated items are
        // cleared, so handleData rebuilds the list from the first page.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ObservableScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                refreshing = true;
                page = 1;
                if (dataList != null) dataList.clear();
                resetAndLoad();
            }
        });
        initViews();
        // The loader stays up until a result or an error switches the state.
        showState(2);
    }

    /**
     * 刷新并加载最新数据
     */
    protected void resetAndLoad() {
        // data is not cleared by a pull, so requestData(true) keeps the content visible during the
        // reset request.
        showFooterState(4);
        scrollView.scrollToY(0);
        scrollView.scrollTo(0, 0);
        requestData(true);
    }

    /**
     * 数据加载失败
     */
    protected void showLoadFailure() {
        if (isDataEmpty()) {
            showState(3);
        } else {
            if (getActivity() != null) {
                DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
            }
        }
    }

    /**
     * 滑动监听事件
     *
     * @param scrollView ObservableScrollView
     * @param x          滑动x轴
     * @param y          滑动y轴
     * @param oldx       上一次x轴滑动距离
     * @param oldy       上一次y轴滑动距离
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        View contentView = scrollView.getChildAt(0);

        // Fires only when the child's bottom exactly meets the visible bottom. Example: child
        // bottom 2000, view height 800, scrollY 1200 gives 2000 - 2000 = 0 and starts a load;
        // scrollY 1199 leaves 1 and does nothing. loadingMore then blocks further loads until
        // fetchData's subscriber clears it.
        if (contentView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
            AppLog.logDebug("滑到底部了");
            if (!loadingMore) {
                loadingMore = true;
                //加载更多
                requestData(false);
            }
        }
    }
}
