/*
 * Touch handling drives a small state machine. onInterceptTouchEvent watches each gesture and
 * claims it once checkDragStart sees a downward drag at the top. onTouchEvent then sizes the
 * header with the finger and, on release, either starts a refresh or collapses. The refreshing
 * flag blocks new pulls until onRefreshComplete. setHeaderHeight is the one place that sizes and
 * shows the header and records pullDistance. Subclasses only supply the refreshable view.
 */
package com.solmetec.library.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新基类：竖直的LinearLayout，上面是刷新头部，下面是可刷新的View<br/>
 * The header stays hidden until the refreshable view is at its top and is dragged down. Releasing
 * past the threshold starts a refresh, and onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum RefreshMode {
        PULL_FROM_START, DISABLED
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Listener with separate pull-down and pull-up callbacks. Only pull-down is ever triggered,
     * since pulling from the end is not supported.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private TextView headerView;
    private LoadingLayout footerLayout;
    /**
     * Setting DISABLED and calling setPullToRefreshEnabled(false) each stop pulls on their own;
     * isPullEnabled checks both.
     */
    private RefreshMode mode = RefreshMode.PULL_FROM_START;
    private boolean pullToRefreshEnabled = true;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    /**
     * The system distance a finger must move before it counts as a drag, read once at
     * construction.
     */
    private final int touchSlop;
    /**
     * Height of the header while refreshing; a pull must reach it to refresh on release.
     */
    private final int headerHeight;
    /**
     * downY is where the touch began, used for the slop test. startY is where the drag began, so
     * the header height counts from there and starts at zero instead of jumping by the slop.
     */
    private float downY;
    private float startY;
    private boolean beingDragged;
    /**
     * The header height last set, in pixels. It is compared with headerHeight to decide whether
     * releasing refreshes.
     */
    private int pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 56dp converted to pixels: at density 2.0 this is 112.
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(GONE);
        // The header starts gone with height 0. addViewInternal is used because the overridden
        // addView would send the header into the refreshable view.
        addViewInternal(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // createRefreshableView runs inside this constructor, before any subclass field is
        // assigned, so implementations may use only their arguments.
        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the refreshable view take all the height the header leaves.
        addViewInternal(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        footerLayout = new LoadingLayout(context);
        footerLayout.setVisibility(GONE);
        addViewInternal(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新的View是否已在顶部，可以开始下拉
     */
    protected boolean isReadyForPull() {
        // canScrollVertically(-1) is false when the view cannot scroll further up, that is, when
        // it shows its top.
        return !refreshableView.canScrollVertically(-1);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * 底部布局。Never shown, since only pulling from the start is supported.
     */
    public LoadingLayout getFooterLayout() {
        return footerLayout;
    }

    public void setMode(RefreshMode mode) {
        this.mode = mode;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /**
     * 开始刷新：显示刷新头部并回调监听。Works even when pulling is disabled.
     */
    public void setRefreshing() {
        setRefreshingState();
        notifyRefresh();
    }

    /**
     * 刷新完成，隐藏头部
     */
    public void onRefreshComplete() {
        // Clearing refreshing allows pulls again. The header text is left as it is until the next
        // pull or refresh sets it.
        refreshing = false;
        beingDragged = false;
        setHeaderHeight(0);
    }

    /**
     * Views added from outside (XML children or addView) go into the refreshable view when it is a
     * ViewGroup, e.g. the single child of a ScrollView.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads, including those used by XML inflation, end up in
        // this method, so they are redirected as well.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    private boolean isPullEnabled() {
        // Also false while refreshing, so a second pull cannot start before onRefreshComplete.
        return mode != RefreshMode.DISABLED && pullToRefreshEnabled && !refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch to the children.
        if (!isPullEnabled()) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Each new gesture starts out undragged.
            beingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            beingDragged = false;
        }
        // Once this returns true, the rest of the gesture is taken from the child and delivered to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullEnabled()) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only reached when no child took the touch.
            downY = ev.getY();
            beingDragged = false;
            // Claiming DOWN only when at the top lets this view receive the MOVE events that
            // follow. Otherwise the gesture is ignored from here on.
            return isReadyForPull();
        } else if (action == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev);
            if (beingDragged) {
                // Half the finger distance, so the header follows with some resistance.
                setHeaderHeight((int) Math.max(0, (ev.getY() - startY) / 2));
                // With headerHeight 112, a finger 250 px below startY gives a height of 125, so
                // the header shows the release prompt.
                headerView.setText(pullDistance >= headerHeight ? "释放刷新" : "下拉刷新");
            }
            return beingDragged;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && beingDragged) {
            beingDragged = false;
            // Only a real UP past the threshold refreshes. CANCEL or a short pull collapses the
            // header to zero.
            if (action == MotionEvent.ACTION_UP && pullDistance >= headerHeight) {
                setRefreshing();
            } else {
                setHeaderHeight(0);
            }
            // The gesture is consumed in both cases.
            return true;
        }
        return false;
    }

    /**
     * A drag starts once the finger moves down past the touch slop while the view is at its top.
     */
    private void checkDragStart(MotionEvent ev) {
        // Only a downward move counts, because the difference must be positive. isReadyForPull is
        // checked at the moment the slop is passed, not at DOWN.
        if (!beingDragged && ev.getY() - downY > touchSlop && isReadyForPull()) {
            beingDragged = true;
            startY = ev.getY();
        }
    }

    private void setRefreshingState() {
        refreshing = true;
        headerView.setText("正在刷新…");
        // Fixes the header at headerHeight, whatever height the pull had reached.
        setHeaderHeight(headerHeight);
    }

    private void notifyRefresh() {
        // Only one listener is called. The plain listener wins when both are set, and
        // OnRefreshListener2 only ever gets onPullDownToRefresh.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    private void setHeaderHeight(int height) {
        pullDistance = height;
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // The params are the LinearLayout ones given in the constructor, so they are never null
        // here.
        params.height = height;
        headerView.setLayoutParams(params);
        // Height 0 also hides the header, so a collapsed header takes no space. pullDistance
        // follows every change, the reset included.
        headerView.setVisibility(height > 0 ? VISIBLE : GONE);
    }
}
