/*
 * Builds a paged, pull-to-refresh list on a RecyclerView whose adapter is the subclass's adapter
 * wrapped in HeaderRecyclerAdapter. The getLayoutId layout serves as header, and a loading row
 * serves as footer. onCreateView stacks content, loading, empty, error and back layouts in one
 * FrameLayout. The first request starts from onActivityCreated when visible, or from onPageVisible
 * until a result has arrived. Each request runs the subclass's observable on an io thread and
 * delivers on the main thread, where handleData appends PageData items to dataList, advances page
 * and decides hasMore. A scroll listener records the last visible position and requests the next
 * page when scrolling stops on the final adapter item.
 */
package com.solmetec.library.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.refresh.PullToRefreshRecyclerView;
import com.solmetec.library.views.rvheadview.HeaderRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有下拉刷新，上拉加载更多，基类的Fragment
 */
public abstract class BaseSwipeRecyclerFragment<T> extends BaseRxFragment {

    /**
     * 当前请求页数
     */
    protected int page = 1 ;
    /**
     * 当前页显示数量
     */
    protected int pageSize = 10 ;
    protected RecyclerView recyclerView ;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition ;
    private HeaderRecyclerAdapter adapter ;
    /**
     * 界面加载
     */
    protected View progressView;
    /**
     * 界面空布局
     */
    protected View emptyView;
    /**
     * 界面加载错误
     */
    protected View errorView;
    /**
     * 加载到底提示布局
     */
    protected View footerView;
    /**
     * 动画
     */
    protected AnimationDrawable loadingAnimation;
    /**
     * 放入数据
     */
    protected T data;
    /**
     * 数据集合
     */
    protected List<T> dataList;
    /**
     * 界面包裹
     */
    protected FrameLayout container;
    /**
     * 返回键
     */
    protected View backView;
    /**
     * Inflate加载
     */
    protected LayoutInflater inflater;

    /**
     * 内容
     */
    protected View contentView;

    /**
     * 是否还有更多
     */
    private boolean hasMore = true ;
    /**
     * 是否正在加载
     */
    protected boolean loadingMore = false;
    /**
     * 是否加载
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
    protected PullToRefreshRecyclerView refreshView;
    /**
     * 头部Head
     */
    protected View headerView ;

    /**
     * 滑动监听事件
     *
     * @param recyclerView RecyclerView
     * @param dx           滑动x轴
     * @param dy           滑动y轴
     */
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * 创建 observable 默认添加到 lifecycle 管理
     *
     * @param reset 是否是 重新加载
     */
    protected abstract Observable<T> createObservable(boolean reset);
    /**
     * 生成FooterView
     */
    public View createFooterView(RecyclerView container) {

        // The RecyclerView is passed only for layout params; createContentView adds the result as
        // the adapter's footer. The layout must hold loading, no_more and loading_error views,
        // which showFooterState toggles.
        footerView = LayoutInflater.from(getContext()).inflate(LayoutRes.mkz_layout_list_foot_loading, container, false);

        // Tapping the error row shows the spinner and fetches again with isReset false; page is
        // unchanged by the failed request. This path does not set loadingMore.
        footerView.findViewById(ViewIds.loading_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFooterState(1);
                fetchData(false);
            }
        });
        //动画
        TextView loadingText = footerView.findViewById(ViewIds.loading);
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
        // drawable. It serves as the spinner only when it is an AnimationDrawable; otherwise
        // loadingAnimation stays null and showFooterState skips animating.
        Drawable[] drawables = loadingText.getCompoundDrawables();
        if (drawables.length > 0 && drawables[0] instanceof AnimationDrawable) {
            loadingAnimation = (AnimationDrawable) drawables[0];
        }

        return footerView;

    }

    /**
     * 创建一个返回按钮，如需自定义返回按钮，请重写此方法
     */
    protected View createBackView(ViewGroup container) {
        // onCreateView adds this hidden, so it shows only if a subclass makes backView visible.
        View view = inflater.inflate(LayoutRes.mkz_layout_back_default, container, false);
        view.setOnClickListener((v)-> getActivity().finish());
        return view;
    }

    /**
     * 加载某种状态：1 内容，2 加载中，3 空布局，4 加载错误
     */
    protected void showState(int state) {
        // Does nothing until onCreateView has built all four views.
        if (contentView == null || progressView == null || emptyView == null || errorView == null) {
            return;
        }
        // States 1 to 3 hide errorView after the switch; 4 returns early and keeps it visible, and
        // other values change nothing.
        switch (state){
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
        // Only a pull sets refreshing, so only its result ends the refresh animation.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        if (data != null) {
            showState(1);
            if (data instanceof PageData) {
                PageData pageData = (PageData) data;
                if (dataList == null)
                    dataList = new ArrayList<>();
                // Index 0 is always passed here, whatever page is. The local list shadows the
                // field and holds only this result's items, and page advances only when it is
                // non-empty.
                List dataList = pageData.getDataList(0);
                if (ListUtils.isNotEmpty(dataList)) {
                    this.dataList.addAll(dataList);
                    page++;
                }

                // hasMore turns false when the accumulated count equals the reported total, when
                // this result is empty, or when no total is reported (0) and the result has fewer
                // than pageSize items. Example: total 23, pageSize 10, pages of 10, 10 and 3 leave
                // 23 items, so hasMore is false and, as 23 >= 5, the footer shows state 2. A
                // single result of 4 items with total 4 hides the footer.
                if ((this.dataList.size() == pageData.getCount()) || (ListUtils.isEmpty(dataList)) ||
                        ((pageData.getCount() == 0 && ListUtils.isNotEmpty(dataList)) && dataList.size() < pageSize)) {
                    hasMore = false;
                    showFooterState(this.dataList.size() >= 5 ? 2 : 4);
                } else {
                    // hasMore true lets the scroll listener request again, and the footer shows
                    // the spinner.
                    hasMore = true;
                    showFooterState(1);
                }
            }
            // A result that is not PageData leaves dataList unfilled and keeps the content; an
            // empty accumulated list is replaced by the empty layout.
            if (this.dataList != null && this.dataList.size() == 0) {
                showState(3);
            }
            // bindData gets the full result, not only the new items.
            bindData(data, isReset);
        } else {
            // onNext has already stored this null in data, so isDataEmpty is true here and the
            // empty layout is shown.
            showLoadFailure();
        }
    }

    /**
     * 加载错误
     */
    protected void handleRequestError(Throwable t) {
        // Ends a pull animation as handleData does.
        if (refreshing) {
            refreshView.onRefreshComplete();
            refreshing = false;
        }
        // page still 1 means no result has added items, so the footer stays hidden; later failures
        // show the tappable error row set up in createFooterView.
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
     * 设置FooterView状态信息：1 加载中，2 没有更多，3 加载失败，4 隐藏
     */
    protected void showFooterState(int state) {
        // footerView is assigned by createFooterView during createContentView; calls before that
        // do nothing.
        if (footerView == null) {
            return;
        }
        // The animation is stopped before every state and restarted only for state 1.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        // State 3 returns early so loading_error stays visible; states 1, 2 and 4 hide it after
        // the switch.
        switch (state) {
            case 1:
                if (loadingAnimation != null) {
                    loadingAnimation.start();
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

    /**
     * 绑定View
     */
    protected abstract void bindData(T data, boolean isReset);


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
        // The full-screen loader appears only while nothing is cached; with data present the list
        // stays visible during load-more and refresh.
        showState(isDataEmpty() ? 2 : 1);
        fetchData(isReset);
    }

    /**
     * 重新加载
     */
    protected void reload() {
        // Asks for a reset but leaves page, dataList and hasMore as they are.
        fetchData(true);
    }

    /**
     * 创建RecyclerView的内容Adapter
     */
    protected abstract RecyclerView.Adapter createAdapter();


    /**
     * 创建错误界面
     */
    protected View createErrorView(ViewGroup container) {
        View view = inflater.inflate(LayoutRes.mkz_layout_error_default, container, false);
        // A tap shows the loader and refetches through reload, bypassing requestData.
        view.setOnClickListener(v -> {
            showState(2);
            reload();
        });
        return view;
    }

    /**
     * 加载失败显示的界面
     */
    protected void showLoadError(Throwable t) {
        // With nothing cached the error layout replaces everything; otherwise the list stays and a
        // toast is shown only while attached to an activity.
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
        // Work runs on an io thread; every callback arrives on the main thread because it touches
        // views and fields.
        createObservable(isReset)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onError(Throwable t) {
                        // A failed load-more must not block the next one.
                        loadingMore = false;
                        handleRequestError(t);
                    }

                    @Override
                    public void onNext(T t) {
                        // data is replaced even by null. loaded is set after handleData, so
                        // onPageVisible stops requesting once any result has arrived.
                        data = t;
                        handleData(data, isReset);
                        loaded = true;
                    }

                    @Override
                    public void onCompleted() {
                        // loadingMore is cleared here or in onError, which keeps the scroll
                        // listener from starting another load before the request ends.
                        loadingMore = false;
                    }
                });
    }

    /**
     * 生成LoadingView
     */
    protected View createProgressView(ViewGroup container) {
        return inflater.inflate(LayoutRes.mkz_layout_list_progress_default, container, false);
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

    /**
     * 生成内容界面
     */
    protected  View createContentView(){
        // This method assigns refreshView, recyclerView, layoutManager and adapter, which the
        // scroll listener and onViewCreated use; an override must set them too.
        refreshView = new PullToRefreshRecyclerView(getContext());
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setVerticalScrollBarEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener compares positions against this wrapper's getItemCount, not the
        // inner adapter's.
        adapter = new HeaderRecyclerAdapter(createAdapter());
        //创建头部View
        headerView = inflater.inflate(getLayoutId(),null);
        adapter.addHeaderView(headerView);
        // createFooterView also sets footerView and loadingAnimation, which showFooterState needs.
        adapter.addFooterView(createFooterView(recyclerView));
        recyclerView.setAdapter(adapter);
        refreshView.setMode(PullToRefreshBase.RefreshMode.PULL_FROM_START);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: if the wrapper reports 12 items, a load starts only when position 11 is
                // the last visible one as scrolling stops.
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, lastVisiblePosition equals
                // adapter.getItemCount() - 1, hasMore is true and no load is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition == adapter.getItemCount() - 1 && hasMore && !loadingMore) {
                    AppLog.logDebug("滑到底部了");
                        // loadingMore is set before requesting, so another idle event during the
                        // request is ignored.
                        loadingMore = true;
                        //加载更多
                        requestData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check reads a current position, then
                // forwarded to the fragment's own onScrolled hook for subclasses.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                BaseSwipeRecyclerFragment.this.onScrolled(recyclerView, dx, dy);
            }
        });
        // The header is already in the adapter, so the list is shown either way; only pulling is
        // turned off.
        if (!refreshEnabled)
            refreshView.setMode(PullToRefreshBase.RefreshMode.DISABLED);
        return refreshView;

    }
    /**
     * 获取头部View的LayoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected void initViews() {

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
     * 是否已经缓存到数据
     */
    protected boolean isDataEmpty() {
        return data == null;
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        // A pull calls this after clearing page and dataList; data is kept, so requestData leaves
        // the list visible during the reset.
        requestData(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //界面可见时请求数据
        if (getUserVisibleHint()) {
            // Covers a page already visible at creation; pages shown later load through
            // onPageVisible.
            requestData(false);
        }
    }

    /**
     *  生成界面，这里全部为Layout的填充
     * @param inflater LayoutInflater
     * @param container 该Fragment的容器
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.mkz_fragment_base_detail, container, false);
        // inflater must be stored before the create methods below, which all use it.
        this.inflater = inflater;
        this.container = (FrameLayout) view.findViewById(ViewIds.content);
        // createContentView runs first because it assigns refreshView and the list fields. Later
        // views are added on top, and showState's visibility decides which shows.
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
        // A pull returns page to 1 and clears the accumulated items, so handleData rebuilds the
        // list from the first page.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshing = true;
                page = 1;
                if (dataList != null) dataList.clear();
                refreshData();
            }
        });
        initViews();
        // The loader stays until a result or an error switches the state.
        showState(2);
    }
}
