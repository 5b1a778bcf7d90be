/*
 * Base fragment for a paged list shown in a pull-to-refresh ListView. Subclasses supply the
 * request, the parsing and the adapter, and this class tracks the page number, appends or replaces
 * rows, and drives a footer that shows loading, error or end of list. A load starts from
 * onActivityCreated when the fragment is visible, on the first onPageVisible, on a pull-down
 * (which resets the page to 1), or when the list is scrolled to its last row. requestData cancels
 * any request still running, and its result flows through handleResponse, parseData, getItems and
 * handleData on the main thread. handleData uses listView and footerView, which are only set in
 * onViewCreated.
 */
package com.solmetec.library.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.umzid.pro.BaseListAdapter;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.ColorResources;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;
import com.solmetec.library.views.pulltorefresh.PullToRefreshListView;

import java.util.List;

public abstract class BasePageListFragment<T, D extends PageData<T>, U> extends BaseDetailFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Set while a scroll-triggered load is in flight so the scroll listener does not start
     * another; both request callbacks clear it.
     */
    protected boolean loadingMore;
    /**
     * True from a pull-down until the next result or error, so handleData and handleError know to
     * end the refresh spinner.
     */
    protected boolean refreshing;
    /**
     * Set when onPageVisible starts the first load or when any page with rows arrives; it stops
     * onPageVisible from loading again.
     */
    protected boolean loaded;
    /**
     * Result of isPageEnd for the last page handled; hasMore returns its negation, and that gates
     * scroll-triggered loads.
     */
    protected boolean endReached;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and handleData advances it
     * only when the page was not the end, so after pages 1 and 2 return rows it is 3.
     */
    protected int page;
    /**
     * Read once from getPageSize in onCreate and passed unchanged to each createRequest call.
     */
    protected int pageSize;
    /**
     * The request in flight, kept so requestData can cancel it before starting another.
     */
    protected Subscription subscription;

    protected PullToRefreshListView pullListView;

    /**
     * Rows shown by the adapter. The first non-empty page's list becomes this list, and later
     * pages are added to it in place.
     */
    protected List<T> items;
    protected View footerView;
    protected ListView listView;
    protected BaseListAdapter<T> adapter;
    private AbsListView.OnScrollListener scrollListener;

    /**
     * The footer's left compound drawable when it is an AnimationDrawable, otherwise null; each
     * use checks for null.
     */
    private AnimationDrawable loadingAnimation;

    protected abstract Observable<U> createRequest(boolean isRefresh,
            int page, int pageSize);

    protected abstract D parseData(U t);

    protected abstract int getPageSize();

    /**
     * Picks this page's rows out of the parsed data; handleData passes the current page number.
     */
    protected List<T> getItems(D data, int page) {
        return data.getDataList(page);
    }

    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
    }

    protected void onListScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position) {
    }

    /**
     * Applies a parsed page. The first non-empty page creates the adapter and uses the returned
     * list as items; later pages replace items when isRefresh is true and append otherwise. An
     * empty page changes no rows and, with the default isPageEnd, marks the end.
     */
    protected void handleData(D data, boolean isRefresh) {
        // Ends the pull-down spinner as soon as any result arrives.
        if (refreshing) {
            pullListView.onRefreshComplete();
            refreshing = false;
        }

        List<T> dataList = getItems(data, page);
        int size = 0;
        if (!ListUtils.isEmpty(dataList)) {
            loaded = true;
            size = dataList.size();
            if (adapter == null) {
                adapter = createAdapter();
                items = dataList;
                adapter.setItems(items);
                listView.setAdapter(adapter);
            } else {
                if(isRefresh) {
                    items = dataList;
                } else {
                    items.addAll(dataList);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }
        // Only a page that is not the end moves page forward, so after an empty page the next
        // request asks for the same number again.
        endReached = isPageEnd(size, items, data);
        if (!endReached) {
            page++;
        }

        if (hasMore()) {
            // In both branches the footer is re-added when the list has no footer view, before its
            // state is set.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            setFooterState(FOOT_LOADING);
        } else {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            // The end hint shows only with at least 5 rows: with 3 rows the footer stays blank,
            // with 12 it shows no_more.
            setFooterState(items != null && items.size() >= 5 ? FOOT_NO_MORE : FOOT_NO_MORE_WITHOUT_HINT);
        }
        if (!ListUtils.isEmpty(items)) {
            setState(1);
        } else {
            showEmptyState();
        }
    }

    /**
     * isRefresh here is true when requestData asked for page 1, so that response replaces the rows
     * instead of appending.
     */
    protected void handleResponse(U t, boolean isRefresh) {
        handleData(parseData(t), isRefresh);
    }

    protected void onEvent(String event) {
    }

    public boolean isFooterShown() {
        return pullListView.getFooterLayout().isShown();
    }

    /**
     * 设置页面是否是最后一页
     *
     * @param size  数据条数
     * @param items 全部数据
     * @param data  分页数据
     */
    protected boolean isPageEnd(int size, final List<T> items, D data) {
        // By default a page with no rows is the end. With 20 rows on page 1 and none on page 2,
        // paging stops with page left at 2.
        return size == 0;
    }

    /**
     * A failed refresh ends the spinner and shows a toast, leaving rows and footer as they were.
     * Otherwise isPageEnd chooses between a blank footer with state 4 and the error footer, whose
     * tap retries the same page.
     */
    protected void handleError(Throwable throwable, boolean isRefresh, boolean isPageEnd) {
        if (isRefresh) {
            refreshing = false;
            pullListView.onRefreshComplete();
            DialogUtils.showToast(getContext(), StringRes.mkz_load_data_error_toast, false);
        } else {
            int state;
            if (isPageEnd) {
                state = FOOT_NO_MORE_WITHOUT_HINT;
                setState(4);
            } else {
                state = FOOT_ERROR;
            }
            setFooterState(state);
        }
    }

    protected void startLoad(boolean isRefresh) {
        // State 2 is shown only while there are no rows, so a load-more or refresh over existing
        // rows keeps state 1.
        setState(isListEmpty() ? 2 : 1);
        requestData(isRefresh);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        pullListView = (PullToRefreshListView) inflater.inflate(LayoutRes.mkz_fragment_pull_to_refresh_list, container, false);
        return pullListView;
    }

    /**
     * Footer modes for setFooterState; any other value leaves the views unchanged, apart from
     * stopping the animation.
     */
    protected static final int FOOT_ERROR = 3;
    protected static final int FOOT_LOADING = 1;
    protected static final int FOOT_NO_MORE = 2;
    protected static final int FOOT_NO_MORE_WITHOUT_HINT = 4;

    protected void setFooterState(int state) {
        // Stopped first so that the animation runs only in FOOT_LOADING.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        switch (state) {
            case FOOT_ERROR:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                // Returns early so the error view stays visible; the other modes fall through and
                // hide it.
                return;
            case FOOT_LOADING:
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            case FOOT_NO_MORE:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                break;
            case FOOT_NO_MORE_WITHOUT_HINT:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                break;
            default:
                return;
        }
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    protected void requestData(boolean isRefresh) {
        // Cancelling the running request keeps an older response from being applied after a newer
        // one, for example a refresh started during a load-more.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (isRefresh) {
            page = 1;
        }
        // Captured before any response can advance page, so the callbacks know whether this
        // response was for page 1.
        final boolean firstPage = (page == 1);

        isFooterShown();
        onEvent("loadData");

        // Runs the subclass's Observable on the io scheduler and delivers results on the main
        // thread, where handleData touches views.
        subscription = createRequest(isRefresh, page, pageSize)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<U>() {

                    @Override
                    public void onNext(U t) {
                        // Cleared before handling so a later scroll can fetch the next page.
                        loadingMore = false;
                        handleResponse(t, firstPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingMore = false;
                        handleError(e, refreshing, firstPage);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before startLoad so the next result or error ends the spinner; startLoad(true)
        // resets page to 1.
        refreshing = true;
        startLoad(true);
    }

    @Override
    protected View createErrorView(ViewGroup parentView) {
        View rootView = inflater.inflate(LayoutRes.mkz_layout_error_default_lr, parentView, false);
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switches to state 2 and reloads from page 1 through onRetry.
                setState(2);
                onRetry();
            }
        });
        return rootView;
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // pullListView is null until createContentView runs. loaded is set before the request so
        // that later visibility changes do not start duplicate loads.
        if (pullListView != null && !loaded) {
            loaded = true;
            startLoad(false);
        }
    }

    @Override
    protected void onRetry() {
        requestData(true);
    }

    /**
     * 创建适配器
     */
    protected abstract BaseListAdapter<T> createAdapter();

    protected View createFooterView() {
        // Inflated without a parent so it can be passed to addFooterView.
        View view = inflater.inflate(LayoutRes.mkz_layout_list_foot_loading, null);
        // Tapping the error footer retries the current page without resetting it.
        view.findViewById(ViewIds.loading_error).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setFooterState(FOOT_LOADING);
                requestData(false);
            }
        });

        TextView textView = (TextView) view.findViewById(ViewIds.loading);
        // getCompoundDrawables returns left, top, right and bottom. Index 0 is the left one; if it
        // is null it fails the instanceof test.
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables.length > 0) {
            Drawable drawable = drawables[0];
            if (drawable instanceof AnimationDrawable) {
                loadingAnimation = (AnimationDrawable) drawable;
            }
        }
        return view;
    }

    /**
     * 判断是否有更多数据
     *
     * @return 有更多数据 true
     */
    protected boolean hasMore() {
        return !endReached;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads right away only when the fragment is visible; otherwise onPageVisible starts the
        // first load.
        if (getUserVisibleHint()) {
            startLoad(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = 1;
        pageSize = getPageSize();
        onEvent("onCreate");
        loaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullListView.setOnRefreshListener(this);
        // Only the pull-down gesture is enabled, and onPullDownToRefresh handles it.
        pullListView.setMode(PullToRefreshBase.RefreshMode.PULL_FROM_START);
        listView = pullListView.getRefreshableView();
        listView.setDivider(getResources().getDrawable(ColorResources.mkz_transparent));
        footerView = createFooterView();
        // The footer is attached before any adapter is set and starts in the loading state.
        listView.addFooterView(footerView);
        setFooterState(FOOT_LOADING);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
                onListScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Loads the next page when the last row is visible, an adapter is set, more pages
                // exist and no scroll load is running. For example, first 10 plus visible 5 equals
                // a total of 15.
                if (view.getAdapter() != null
                        && ((firstVisibleItem + visibleItemCount) == totalItemCount)
                        && hasMore() && !loadingMore) {
                    loadingMore = true;
                    startLoad(false);
                }
                onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include header rows, so headers are subtracted; the range check then
                // drops header and footer rows. With no headers and 10 items, the footer at
                // position 10 is ignored.
                position = position - listView.getHeaderViewsCount();
                if (position >= 0 && items != null && position < items
                        .size()) {
                    onListItemClick(parent, view, position);
                }
            }
        });
    }

    protected boolean isListEmpty() {
        return ListUtils.isEmpty(items);
    }

    protected void showEmptyState() {
        // Only an empty list gets state 3.
        if (isListEmpty()) {
            setState(3);
        }
    }
}
