/*
 * Paged list fragment built on a plain ListView. Subclasses provide the request, the parsing and
 * the adapter, and this class keeps the page counter, merges pages into items and switches the
 * footer between loading, error and end. Loads start at onActivityCreated when the fragment is
 * visible, on the first onPageVisible, on a tap of the error view or the error footer, and when
 * the list is scrolled to its last row. Each request cancels the previous one, and its result
 * flows through handleResponse, parseData, getItems and handleData on the main thread.
 * rootListView comes from createContentView and is used as listView from onViewCreated on, which
 * handleData depends on.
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

import java.util.List;

public abstract class BasePageListFragment2<T, D extends PageData<T>, U> extends BaseDetailFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Guards the scroll listener against starting a second load-more; both request callbacks reset
     * it.
     */
    protected boolean loadingMore;
    protected boolean refreshing;
    protected boolean loaded;
    protected boolean endReached;
    /**
     * Next page number to request; starts at 1, returns to 1 on refresh, and grows only after a
     * page that isIsPageEnd does not treat as the end.
     */
    protected int page;
    protected int pageSize;
    protected Subscription subscription;

    /**
     * The inflated content view itself, a ListView; onViewCreated copies it into listView.
     */
    protected ListView rootListView;

    /**
     * Holds the rows; the first non-empty page's list becomes this list, and later non-refresh
     * pages are appended to it.
     */
    protected List<T> items;
    protected View footerView;
    protected ListView listView;
    protected BaseListAdapter<T> adapter;
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Set by createFooterView only when the loading text's left drawable is an AnimationDrawable.
     */
    private AnimationDrawable loadingAnimation;

    protected abstract Observable<U> createRequest(boolean isRefresh,
            int page, int pageSize);

    protected abstract D parseData(U t);

    protected abstract int getPageSize();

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
     * Same merge rules as a paged pull-to-refresh list, but with no spinner to stop, so refreshing
     * is simply cleared. An empty page leaves the rows untouched and, by default, ends paging.
     */
    protected void handleData(D data, boolean isRefresh) {
        if (refreshing) {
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
        // An end page leaves page where it was, so a later load asks for that number again.
        endReached = isPageEnd(size, items, data);
        if (!endReached) {
            page++;
        }

        if (hasMore()) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            setFooterState(FOOT_LOADING);
        } else {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            // The end footer here always shows the no_more hint, whatever the row count.
            setFooterState(FOOT_NO_MORE);
        }
        if (!ListUtils.isEmpty(items)) {
            setState(1);
        } else {
            showEmptyState();
        }
    }

    protected void handleResponse(U t, boolean isRefresh) {
        handleData(parseData(t), isRefresh);
    }

    protected void onEvent(String event) {
    }

    /**
     * Returns true without checking any view.
     */
    public boolean isFooterShown() {
        return true;
    }

    /**
     * 设置页面是否是最后一页
     *
     * @param size  数据条数
     * @param items 全部数据
     * @param data  分页数据
     */
    protected boolean isPageEnd(int size, final List<T> items, D data) {
        // Default: a page with zero rows marks the end.
        return size == 0;
    }

    /**
     * A failed refresh clears refreshing and shows a toast. A failed page load shows the error
     * footer, or a blank footer with state 4 when isPageEnd is true.
     */
    protected void handleError(Throwable throwable, boolean isRefresh, boolean isPageEnd) {
        if (isRefresh) {
            refreshing = false;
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
        // The list shows state 2 only while it has no rows; otherwise it stays in state 1 during
        // the load.
        setState(isListEmpty() ? 2 : 1);
        requestData(isRefresh);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        rootListView = (ListView) inflater.inflate(LayoutRes.mkz_fragment_pull_to_refresh_list1, container, false);
        return rootListView;
    }

    protected static final int FOOT_ERROR = 3;
    protected static final int FOOT_LOADING = 1;
    protected static final int FOOT_NO_MORE = 2;
    protected static final int FOOT_NO_MORE_WITHOUT_HINT = 4;

    /**
     * The animation is stopped first and restarted only for FOOT_LOADING. The no_more view shows
     * only for FOOT_NO_MORE.
     */
    protected void setFooterState(int state) {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        // FOOT_ERROR and FOOT_NO_MORE set all three views and return. FOOT_LOADING and
        // FOOT_NO_MORE_WITHOUT_HINT fall through and hide no_more and loading_error.
        switch (state) {
            case FOOT_ERROR:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.VISIBLE);
                return;
            case FOOT_LOADING:
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
                footerView.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
                break;
            case FOOT_NO_MORE:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                footerView.findViewById(ViewIds.no_more).setVisibility(View.VISIBLE);
                footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
                return;
            case FOOT_NO_MORE_WITHOUT_HINT:
                footerView.findViewById(ViewIds.loading).setVisibility(View.GONE);
                break;
            default:
                // Unknown modes change no view after the animation is stopped.
                return;
        }
        footerView.findViewById(ViewIds.no_more).setVisibility(View.GONE);
        footerView.findViewById(ViewIds.loading_error).setVisibility(View.GONE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    protected void requestData(boolean isRefresh) {
        // Dropping the running subscription keeps a late, older response from mixing into the
        // rows.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (isRefresh) {
            page = 1;
        }
        // Read before a response can advance page; a page-1 response replaces items through
        // handleResponse instead of appending.
        final boolean firstPage = (page == 1);

        isFooterShown();
        onEvent("loadData");

        // Work runs on the io scheduler, and results come back on the main thread for view
        // updates.
        subscription = createRequest(isRefresh, page, pageSize)
                .compose(lifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<U>() {

                    @Override
                    public void onNext(U t) {
                        // Cleared so the scroll listener can trigger the next page.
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
        // Marks refreshing and restarts from page 1; handleData or handleError clears the flag.
        refreshing = true;
        startLoad(true);
    }

    @Override
    protected View createErrorView(ViewGroup parentView) {
        // Uses this fragment's own error layout; a tap shows state 2 and reloads from page 1
        // through onRetry.
        View rootView = inflater.inflate(LayoutRes.mkz_layout_pagelist_error, parentView, false);
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setState(2);
                onRetry();
            }
        });
        return rootView;
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // rootListView exists only after createContentView; loaded blocks a second initial load.
        if (rootListView != null && !loaded) {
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
        // Inflated without a parent for addFooterView; its error view retries the current page.
        View view = inflater.inflate(LayoutRes.mkz_layout_list_foot_loading, null);
        view.findViewById(ViewIds.loading_error).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setFooterState(FOOT_LOADING);
                requestData(false);
            }

        });

        TextView textView = (TextView) view.findViewById(ViewIds.loading);
        // Index 0 of the compound drawables is the left drawable; only an AnimationDrawable there
        // gets animated.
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
        // Visible fragments load here; hidden ones wait for onPageVisible.
        if (getUserVisibleHint()) {
            startLoad(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page numbering starts at 1, and pageSize is fixed for the fragment's life.
        page = 1;
        pageSize = getPageSize();
        onEvent("onCreate");
        loaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only scroll and item-click listeners are attached to the list; no pull gesture is
        // registered here.
        listView = rootListView;
        listView.setDivider(getResources().getDrawable(ColorResources.mkz_transparent));
        footerView = createFooterView();
        // The footer is attached up front and starts in the loading state.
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
                // Triggers the next page when the last row comes on screen, an adapter exists,
                // hasMore is true and no scroll load is pending. For example, first 8 plus visible
                // 7 equals a total of 15.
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
                // Subtracts headers so position indexes items; header and footer rows fall outside
                // 0 to size-1 and are ignored.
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
        // State 3 is set only when there are no rows.
        if (isListEmpty()) {
            setState(3);
        }
    }
}
