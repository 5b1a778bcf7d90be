/*
 * Builds a pull-to-refresh page whose data comes from a subclass-supplied RxJava Observable, and
 * switches among content, progress, empty and error views stacked in one FrameLayout. onCreate
 * moves the toolbar to the top of this layout's root, creates the four state views, wires
 * pull-to-refresh, calls initData, and then starts the first load. Every load runs through
 * requestData: the Observable is subscribed on the io scheduler and delivers on the main thread to
 * handleData or handleError. Those methods update pageIndex, hasMore and the list footer before
 * handing off to onDataReceived or onError. PageData results are appended to dataList, and
 * reaching the bottom of the scroll view requests the next page while hasMore is set and no load
 * is running.
 */
package com.solmetec.library.base.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.views.pulltorefresh.ObservableScrollView;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.ScrollViewListener;
import com.solmetec.library.views.pulltorefresh.refresh.MkzPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有下拉刷新的Activity基类
 */
public abstract class BaseSwipeRefreshActivity<T> extends BaseToolBarActivity {
    //FooterView状态
    private static final int LOAD_START = 1;
    private static final int LOAD_COMPLETE = 2;
    private static final int LOAD_ERROR = 3;
    private static final int LOAD_NONE = 4;

    //页面状态
    private static final int VIEW_SUCCESS = 1;
    private static final int VIEW_LOADING = 2;
    private static final int VIEW_NO_DATA = 3;
    private static final int VIEW_NO_NETWORK = 4;

    /**
     * Last value delivered by onNext, including null; isDataEmpty reads it to choose between
     * whole-page states and a toast.
     */
    protected T data;
    /**
     * One-based page number; handleData advances it only when a page brings items, and the
     * pull-to-refresh listener resets it to 1.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;

    /**
     * Set in startLoad and cleared when the request of requestData ends or fails. Until then, the
     * bottom-scroll trigger cannot start another load.
     */
    private boolean loadingMore = false;//防止滑动过程中短时间调多次加载

    
    protected List<T> dataList;
    /**
     * True only during a user pull; handleData and handleError use it to close the pull indicator
     * exactly once.
     */
    private boolean refreshing;

    protected MkzPullToRefreshScrollView pullToRefreshScrollView;
    private ObservableScrollView scrollView;
    protected FrameLayout contentLayout;
    protected LayoutInflater layoutInflater;
    protected View contentView;
    protected View emptyView;
    protected View errorView;
    protected View progressView;

    //FooterView相关
    private View footerView;
    private AnimationDrawable loadingAnimation;
    /**
     * Cleared when handleData decides the last page has arrived; while false, scrolling to the
     * bottom requests nothing.
     */
    private boolean hasMore = true;
    /**
     * Minimum number of loaded items for the "no more" row to show at the end; shorter lists end
     * with a bare footer.
     */
    protected int noMoreThreshold = 5;

    /**
     * Does nothing until createFooterView has built the footer. The animation is stopped first so
     * that only LOAD_START leaves it running. LOAD_ERROR returns early so its retry row stays
     * visible, while every other valid state falls through and hides that row.
     */
    private void updateFooterState(int state) {
        if (footerView == null) {
            return;
        }

        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        switch (state) {
            case LOAD_START:
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            case LOAD_COMPLETE:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                break;
            case LOAD_ERROR:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                return;
            case LOAD_NONE:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            default:
                return;
        }
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }

    /**
     * Called from the error view's click handler; unlike startLoad it leaves loadingMore and the
     * view state to the caller.
     */
    protected void reload() {
        //默认加载第一页
        requestData(true);
    }

    /**
     * The view above the page content: the toolbar, taken out of the base root. Subclasses may
     * place it in a top of their own and return that.
     */
    protected View setupToolbar() {
        // Detached from its current parent because a view can have only one parent; onCreate
        // re-adds it at index 0 of the page root.
        View toolbarLayout = getToolbarLayout();
        ((ViewGroup) toolbarLayout.getParent()).removeView(toolbarLayout);
        return toolbarLayout;
    }

    /**
     * 创建本视图
     */
    protected View createContentView() {
        // Wraps the subclass layout in a refreshable scroll view that only pulls from the top; the
        // returned wrapper becomes contentView.
        pullToRefreshScrollView = new MkzPullToRefreshScrollView(this);
        scrollView = pullToRefreshScrollView.getRefreshableView();
        scrollView.addView(layoutInflater.inflate(getLayoutResId(), null));
        pullToRefreshScrollView.setMode(PullToRefreshBase.RefreshMode.PULL_FROM_START);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView v, int l, int t, int oldl, int oldt) {

                // 滚动到底部时加载下一页
                if ((v.getChildAt(0).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                    AppLog.logDebug("滑到底部了");
                    if (hasMore && !loadingMore) {
                        startLoad(false);
                    }
                }
            }
        });
        return pullToRefreshScrollView;
    }


    /**
     * 获取子视图layout
     */
    protected abstract int getLayoutResId();

    protected abstract void initData();

    /**
     * Subclasses may override this to decide when the whole page shows progress, empty or error
     * views instead of a toast.
     */
    protected boolean isDataEmpty() {
        return data == null;
    }

    /**
     * 刷新当前页面
     */
    protected void refresh() {
        // The footer is hidden and the view is scrolled back to the top before page 1 is requested
        // again, so the bottom trigger does not fire on the old scroll position.
        updateFooterState(LOAD_NONE);


        scrollView.scrollToY(0);
        scrollView.scrollTo(0, 0);
        startLoad(true);
    }

    /**
     * 加载错误时的处理
     */
    protected void showLoadError() {
        // Reached when onNext delivers null. With nothing loaded yet, the page shows the empty
        // view; otherwise the content stays visible and only a toast is shown.
        if (isDataEmpty()) {
            setViewState(VIEW_NO_DATA);
        } else {
            DialogUtils.showToast(BaseSwipeRefreshActivity.this, StringRes.mkz_load_data_error_toast, false);
        }
    }

    /**
     * create set footer view
     */
    public View createFooterView(RecyclerView rv) {
        // Inflated against the RecyclerView without attaching, so it gets that parent's layout
        // params; the caller adds it to its adapter. Until this runs, footer updates are ignored.
        footerView = LayoutInflater.from(this).inflate(LayoutRes.mkz_layout_list_foot_loading, rv, false);
        footerView.findViewById(ViewIds.loading_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer retry requests the next page directly, without the full-page loading
                // state.
                updateFooterState(LOAD_START);
                requestData(false);
            }
        });

        //初始化加载动画
        Drawable[] drawables = ((TextView) footerView.findViewById(ViewIds.loading)).getCompoundDrawables();
        // Index 0 of the compound drawables is the left drawable; it is kept only if it is an
        // AnimationDrawable, so a static icon simply does not animate.
        if (drawables.length > 0) {
            Drawable firstElement = drawables[0];
            if (firstElement instanceof AnimationDrawable) {
                loadingAnimation = (AnimationDrawable) firstElement;
            }
        }

        return footerView;
    }

    /**
     * 可以继承重写此方法，使用自定义布局
     */
    protected View createEmptyView(ViewGroup root) {
        return layoutInflater.inflate(LayoutRes.mkz_layout_empty_default, root, false);
    }


    /**
     * The parameter shadows the field, but onNext has already stored the same value in the field.
     */
    protected void handleData(T data, boolean isRefreshing) {
        if (refreshing) {
            pullToRefreshScrollView.onRefreshComplete();
            refreshing = false;
        }

        if (data != null) {
            setViewState(VIEW_SUCCESS);
            if ((data instanceof PageData)) {
                PageData page = ((PageData) data);
                if(dataList == null){
                    dataList = new ArrayList<T>();
                }
                List list = page.getDataList(0);
                if(ListUtils.isNotEmpty(list)){
                    dataList.addAll(list);
                    ++pageIndex;
                }
                // The last page has arrived when the total reaches page.getCount(), when a page is
                // empty, or when the count is 0 and the page is short. For example, with a count
                // of 23 and a pageSize of 10, three pages bring 23 items and the footer shows "no
                // more" because 23 >= 5; with a count of 0, a page of 7 items also ends paging.
                if(dataList.size() == page.getCount() || ListUtils.isEmpty(list) || (page.getCount() == 0 && ListUtils.isNotEmpty(list) && list.size()<pageSize )){
                    updateFooterState(dataList.size() >= noMoreThreshold ? LOAD_COMPLETE : LOAD_NONE);
                    hasMore = false;
                } else {
                    hasMore = true;
                    updateFooterState(LOAD_START);
                }
            } else {
                // Results that are not PageData are treated as a single page, so scrolling never
                // asks for more.
                hasMore = false;
            }

            // Runs after VIEW_SUCCESS so that a refresh which brings an empty first page ends on
            // the empty view.
            if(dataList != null && dataList.size() == 0){
                setViewState(VIEW_NO_DATA);
            }
            onDataReceived(data, isRefreshing);
        } else {
            showLoadError();
        }
    }

    protected void handleError(Throwable throwable) {
        if (refreshing) {
            pullToRefreshScrollView.onRefreshComplete();
            refreshing = false;
        }
        // At page 1 no page has been appended, so the footer stays hidden and the whole-page error
        // state applies; later pages show the footer retry row instead.
        updateFooterState(pageIndex == 1 ? LOAD_NONE : LOAD_ERROR);
        showErrorState(throwable);
        onError(throwable);
    }

    protected View createErrorView(ViewGroup viewGroup) {
        View errorView = layoutInflater.inflate(LayoutRes.mkz_layout_error_default, viewGroup, false);
        // Tapping the error view shows the progress view and requests page 1 again.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewState(VIEW_LOADING);
                reload();
            }
        });
        return errorView;
    }

    protected abstract void onDataReceived(T data, boolean isRefresh);

    protected abstract void onError(Throwable throwable);

    protected View createProgressView(ViewGroup viewGroup) {
        return layoutInflater.inflate(LayoutRes.mkz_layout_list_progress_default, viewGroup, false);
    }

    protected abstract Observable<T> createObservable(boolean isRefresh);

    /**
     * Chooses a whole-page error only when nothing has loaded yet; otherwise it keeps the content
     * visible and shows a toast.
     */
    protected void showErrorState(Throwable throwable) {
        if (isDataEmpty()) {
            setViewState(VIEW_NO_NETWORK);
        } else {
            DialogUtils.showToast(BaseSwipeRefreshActivity.this, StringRes.mkz_load_data_error_toast, false);

        }
    }

    protected void startLoad(boolean isRefresh) {
        loadingMore = true;
        // Progress covers the page only before any data exists; pages loaded later and refreshes
        // keep the current content visible.
        setViewState(isDataEmpty() ? VIEW_LOADING : VIEW_SUCCESS);
        requestData(isRefresh);
    }

    /**
     * 设置加载页面。
     */
    protected void setViewState(final int viewState) {
        // Requires the four views created in onCreate. VIEW_NO_NETWORK returns before the shared
        // last line so the error view stays shown, while the other known states fall through and
        // hide it.
        switch (viewState) {
            case VIEW_LOADING:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case VIEW_NO_DATA:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case VIEW_NO_NETWORK:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                return;
            case VIEW_SUCCESS:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        errorView.setVisibility(View.GONE);
    }

    /**
     * 请求数据
     */
    protected void requestData(final boolean isRefresh) {
        // The Observable is composed with the base class's lifecycleTransformer. Its work runs on
        // the io scheduler, and the callbacks run on the main thread because they touch views.
        createObservable(isRefresh)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onError(Throwable exception) {
                        // A failed load must not block the next one.
                        loadingMore = false;
                        handleError(exception);
                    }

                    @Override
                    public void onNext(T data) {
                        BaseSwipeRefreshActivity.this.data = data;
                        handleData(data, isRefresh);
                    }

                    @Override
                    public void onCompleted() {
                        // Cleared on completion rather than in onNext, so a multi-item stream
                        // blocks the bottom trigger until it finishes.
                        loadingMore = false;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.mkz_activity_base_swipe_refresh);
        // Assigned before createContentView and the other factories, which all inflate through it.
        layoutInflater = LayoutInflater.from(this);
        LinearLayout rootLayout = (LinearLayout)findViewById(ViewIds.all_root_ll);
        rootLayout.addView(setupToolbar(), 0);
        contentLayout = (FrameLayout) findViewById(ViewIds.content);
        // Must run before setOnRefreshListener, because it assigns pullToRefreshScrollView.
        contentView = createContentView();
        progressView = createProgressView(contentLayout);
        emptyView = createEmptyView(contentLayout);
        errorView = createErrorView(contentLayout);

        contentLayout.addView(contentView);
        contentLayout.addView(progressView);
        contentLayout.addView(emptyView);
        contentLayout.addView(errorView);

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ObservableScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                // The page index and the list are reset so that page 1 replaces the old items
                // instead of being appended to them; the refreshing flag lets the result close the
                // pull indicator.
                refreshing = true;
                pageIndex = 1;
                if (dataList != null) {
                    dataList.clear();
                }
                refresh();
            }
        });

        // Runs before the first request so that subclass state is ready when createObservable is
        // called.
        initData();
        setViewState(VIEW_LOADING);
        startLoad(true);

    }


}
