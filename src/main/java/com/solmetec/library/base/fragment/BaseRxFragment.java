/*
 * Gives fragments a lifecycle event stream that Rx chains can be bound to, wraps content under a
 * status-bar spacer, and tracks page visibility to post stay and look reports. Each lifecycle
 * callback pushes its event into lifecycleSubject, which bindUntilEvent and lifecycleTransformer
 * read. Visibility comes in through setUserVisibleHint, setMenuVisibility, onResume and onStop,
 * which share pageStartTime, lastReportTime, isVisibleToUser and menuVisible and write to beans
 * held by BaseApplication. onResume and gaining the visible hint stamp pageStartTime. onStop and
 * losing the hint call reportPageStay, which posts only after more than one second of stay and
 * then sets pageStartTime to -1.
 */
package com.solmetec.library.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.Observable;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.activity.ActivityLifecycle;
import com.solmetec.library.base.bean.RecordLookBean;
import com.solmetec.library.base.bean.UmengLookBean;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.EventBusUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.views.StatusRootLinearLayout;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说明：使用rxjava进行lifecycle管理的fragment基类
 */

public abstract class BaseRxFragment extends Fragment implements ActivityLifecycle {
    /**
     * When true, wrapWithStatusBar still builds and colors the spacer but adds only the content to
     * the root.
     */
    protected boolean noStatusBar = false;
    /**
     * Every lifecycle callback below passes its FragmentEvent value here. bindUntilEvent and
     * lifecycleTransformer read from it.
     */
    protected final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Page id for look reports. reportUmengLookDelayed and reportUmengLookEvent fill it with the
     * class name when it is empty.
     */
    protected String pageId;
    /**
     * Start of the current stay in millis. It has three states: 0 means never stamped, -1 means
     * this stay was already posted by reportPageStay, and a positive value is a live start.
     * setUserVisibleHint and reportPageStay branch on these states.
     */
    protected long pageStartTime = 0;
    /**
     * Millis of the last reportPageStay call that passed the one-second throttle. It is 0 until
     * the first such call, and it is updated even when the stay is too short to post.
     */
    protected long lastReportTime;

    /**
     * Spacer built by wrapWithStatusBar. Each call replaces it.
     */
    private View backgroundView;

    /**
     * Gives the view full width and status-bar height. It uses LinearLayout params, so the view is
     * meant to sit in a LinearLayout such as the root built by wrapWithStatusBar.
     */
    public void applyStatusBarHeight(View statusbarView) {
        int statusHeight = DisplayUtils.getStatusBarHeight(getActivity());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        statusbarView.setLayoutParams(layoutParams);
    }

    /**
     * Wraps the content in a vertical root with a status-bar-sized spacer on top. The spacer
     * copies the first child's background: its color for a ColorDrawable, otherwise a new
     * drawable from the same state. If the first child has no background, the spacer uses the
     * content's own ColorDrawable color. In every other case, including non-ViewGroup content, it
     * stays transparent.
     */
    public View wrapWithStatusBar(View contentView) {
        backgroundView = new View(getContext());
        applyStatusBarHeight(backgroundView);
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout root = new StatusRootLinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        if (contentView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) contentView;
            View topView = group.getChildAt(0);
            if (topView != null && topView.getBackground() != null && topView.getBackground() instanceof ColorDrawable) {
                backgroundView.setBackgroundColor(((ColorDrawable) topView.getBackground()).getColor());

            } else if (topView != null && topView.getBackground() != null) {
                Drawable.ConstantState state = topView.getBackground().getConstantState();
                // Building from the ConstantState gives the spacer its own drawable instance
                // instead of the child's. When there is no state, the child's drawable itself is
                // used.
                backgroundView.setBackgroundDrawable(state != null ? state.newDrawable() : topView.getBackground());
            } else {
                if (group.getBackground() != null && group.getBackground() instanceof ColorDrawable) {
                    backgroundView.setBackgroundColor(((ColorDrawable) group.getBackground()).getColor());
                }
            }
        }
        // Only the add is skipped here. The spacer above is still created and colored.
        if (!noStatusBar) {
            root.addView(backgroundView);
        }
        root.addView(contentView);
        return root;
    }



    /**
     * Ends the stream at the next emission of the given event. For example,
     * compose(bindUntilEvent(FragmentEvent.PAUSE)) unsubscribes at the next onPause.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Subclass hook. The default is an empty bean, which reportPageStay, onResume and
     * setUserVisibleHint use as the page record.
     */
    public RecordLookBean createRecordLookBean() {
        return new RecordLookBean();
    }

    /**
     * Subclass hook. reportUmengLookEvent calls it twice and reportUmengLookDelayed once per
     * report.
     */
    protected UmengLookBean createUmengLookBean() {
        return new UmengLookBean();
    }


    /**
     * Each upstream item is paired with a value from getLifecycleObservable(), and only pair.first
     * reaches the subscriber. The whole chain is bound to FragmentEvent.DESTROY.
     */
    public  <T> Observable.Transformer<T, T> lifecycleTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                // share() lets withLatestFrom and every delay selector use one subscription to the
                // subject. Because it is a BehaviorSubject, that subscription gets the latest
                // event at once.
                final Observable<FragmentEvent> lifecycle = getLifecycleObservable().share();
                // Pairing happens after the hop to the main thread, so each item is tagged with
                // the lifecycle state at delivery time. Items that arrive before any lifecycle
                // event has been emitted are dropped by withLatestFrom.
                Observable<T> obs = upstream.observeOn(AndroidSchedulers.mainThread()).withLatestFrom(lifecycle,
                        new Func2<T, FragmentEvent, Pair<T, FragmentEvent>>() {
                            @Override
                            public Pair<T, FragmentEvent> call(T t, FragmentEvent lifecycleEvent) {
                                return new Pair<>(t, lifecycleEvent);
                            }
                        }).delay(new Func1<Pair<T, FragmentEvent>, Observable<FragmentEvent>>() {
                            @Override
                            public Observable<FragmentEvent> call(Pair<T, FragmentEvent> tPair) {
                                // A pair whose value compares at or after FragmentEvent.START and before
                                // FragmentEvent.STOP is mapped to FragmentEvent.START at once. Any other pair is mapped
                                // to later lifecycle values equal to FragmentEvent.START, with take(1) applied.
                                if (tPair.second.compareTo(FragmentEvent.START) >= 0 && tPair.second.compareTo(FragmentEvent.STOP) < 0) {
                                    return Observable.just(FragmentEvent.START);
                                }
                                // Example: an item tagged STOP or CREATE is held until the next
                                // onStart emits START. An item tagged RESUME or PAUSE falls
                                // between START and STOP in the enum order, so it passes at once.
                                return lifecycle.filter(new Func1<FragmentEvent, Boolean>() {
                                    @Override
                                    public Boolean call(FragmentEvent lifecycleEvent) {
                                        return lifecycleEvent == FragmentEvent.START;
                                    }
                                }).take(1);
                            }
                        }).map(new Func1<Pair<T, FragmentEvent>, T>() {
                            @Override
                            public T call(Pair<T, FragmentEvent> pair) {
                                return pair.first;
                            }
                        });
                return obs.compose(bindUntilEvent(FragmentEvent.DESTROY));//这行代码作用是，销毁的时候取消订阅
            }
        };

    }

    /**
     * Default false. In that case reportPageStay posts nothing, and onResume and
     * setUserVisibleHint keep the application's RecordLookBean, but reportPageStay still tags the
     * application bean with false.
     */
    public boolean shouldRecordLook() {
        return false;
    }

    /**
     * Becomes true on every true hint in setUserVisibleHint, and false on the first false hint
     * after that. onResume reads it to decide whether to record.
     */
    public boolean isVisibleToUser;

    /**
     * 获取页面名字
     */
    public String getPageName() {
        String pageName = getClass().getName();
        if (TextUtils.isEmpty(pageName)) {
            pageName = "";
        }
        return pageName;
    }

    /**
     * 返回生命周期
     */
    public final Observable<FragmentEvent> getLifecycleObservable() {
        // asObservable hides the subject, so callers can subscribe but cannot push events.
        return lifecycleSubject.asObservable();
    }


    /**
     * 页面隐藏时候上报
     */
    protected void onPageInvisible() {
        AppLog.logDebug("DataOpt", getPageName() + "   onInvisible");
        // The look event runs before reportPageStay because reportPageStay may set pageStartTime
        // to -1, and the look event derives its duration from pageStartTime.
        reportUmengLookEvent();
        reportPageStay();
    }

    protected void onPageVisible() {
        AppLog.logDebug("DataOpt", getPageName() + "    onVisible");

    }

    /**
     * 上报页面停留的事件
     */
    public void reportPageStay() {
        // Example: lastReportTime 0, pageStartTime 10000, now 12500 gives a stay of 2500 ms, which
        // is over 1000, so the record is posted with start_time "10000" and pageStartTime becomes
        // -1. A call 300 ms later fails the throttle. A call 2 s later passes the throttle, but -1
        // blocks the post.
        if (shouldRecordLook()) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            AppLog.logDebug("DataOpt", getPageName() + "当前系统时间:+" + currentTimeMillis + " -----------时间戳：" + (currentTimeMillis - lastReportTime));
            if (lastReportTime == 0 || (currentTimeMillis - lastReportTime) > 1000) {
                lastReportTime = currentTimeMillis;
                if (pageStartTime > 0 && currentTimeMillis - pageStartTime > 1000) {
                    RecordLookBean recordLookBean = createRecordLookBean();
                    recordLookBean.pageClassName = getPageName();
                    recordLookBean.setStart_time(pageStartTime + "");
                    // Also copies the start time and page name onto the application-wide bean,
                    // when there is one.
                    if (BaseApplication.getInstance().getRecordLookBean()!=null) {
                        BaseApplication.getInstance().getRecordLookBean().setStart_time(recordLookBean.getStart_time());
                        BaseApplication.getInstance().getRecordLookBean().pageClassName = recordLookBean.pageClassName;
                    }
                    // Posted through EventBusUtils with code 12.
                    EventBusUtils.postEvent(12, recordLookBean);
                    pageStartTime = -1;
                }
            }
        }

        // Runs whether or not shouldRecordLook holds, so the application bean always ends up
        // tagged with this page and its flag.
        RecordLookBean recordLookBean = BaseApplication.getInstance().getRecordLookBean();
        if (recordLookBean != null) {
            recordLookBean.isRecordLookEvent = shouldRecordLook();
            recordLookBean.pageClassName = getPageName();
        }
    }

    /**
     * Waits for one 500 ms tick and then posts the look record. It returns early when child
     * fragments are present or the bean is marked not to report.
     */
    protected void reportUmengLookDelayed() {
        if (StringUtils.isEmpty(pageId)) {
            pageId = getClass().getName();
        }
        Observable.interval(500, TimeUnit.MILLISECONDS).take(1).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Long>() {
            @Override
            protected void onResult(Long aLong) {
                //存在子Fragment时不上报
                try {
                    FragmentManager manager = getChildFragmentManager();
                    if (manager != null) {
                        List<Fragment> fragmentList = manager.getFragments();
                        if (fragmentList != null && fragmentList.size() > 0) {
                            // Glide keeps its own SupportRequestManagerFragment among a fragment's
                            // children. Dropping it when it is last keeps it from counting as a
                            // child page.
                            if (fragmentList.get(fragmentList.size() - 1) instanceof SupportRequestManagerFragment) {
                                fragmentList.remove(fragmentList.size() - 1);
                            }
                        }
                        // Any other child fragment means this fragment does not report.
                        if (ListUtils.isNotEmpty(fragmentList)) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    // If getChildFragmentManager throws, the child check is skipped and reporting
                    // goes on.
                    AppLog.logDebug("getChildFragmentManager异常，需要查看场景修复");
                }
                AppLog.logDebug("DataOpt", "上报：" + this.getClass().getName() + "的友盟埋点数据");
                UmengLookBean gotoBean = BaseApplication.getUmengLookBean();
                UmengLookBean currentBean = createUmengLookBean();
                if (currentBean.isNotReport()) {
                    return;
                }
                String currentPageActivityId = currentBean.getCurrent_page_activity_id();
                if (StringUtils.isEmpty(currentBean.getCurrent_page_id())) {
                    currentBean.setCurrent_page_id(pageId);
                }
                // Only a visible fragment is added to the application's list. The goto bean below
                // is updated either way.
                if (isVisible()) {
                    BaseApplication.getInstance().addUmengLookBean(currentBean);
                    AppLog.logDebug("umeng399", "UmengLookBean " + currentBean.getCurrent_page_id());
                }


                // The shared goto bean records this page as the destination. The activity id comes
                // from the host activity when the bean gave none.
                gotoBean.setGoto_page_id(currentBean.getCurrent_page_id());
                if (StringUtils.isEmpty(currentPageActivityId) && getActivity() != null) {
                    gotoBean.setGoto_page_activity_id(getActivity().getClass().getName());
                }
                // Posted with code 43.
                EventBusUtils.postEvent(43, gotoBean);

            }
        });
    }


    /**
     * Sets a duration only when the shared bean's current page id equals this page's id. Example:
     * pageStartTime 5000 and now 9500 give (9500 - 5000) / 1000.0f = 4.5 seconds.
     */
    protected void reportUmengLookEvent() {
        UmengLookBean gotoBean = BaseApplication.getUmengLookBean();
        UmengLookBean currentBean = createUmengLookBean();
        if (currentBean.isNotReport()) {
            return;
        }

        if (StringUtils.isEmpty(pageId)) {
            pageId = getClass().getName();
        }
        // A second bean is made only to get the page id for the comparison. currentBean is the one
        // that gets stored.
        UmengLookBean umengLookBean = createUmengLookBean();
        if (StringUtils.isEmpty(umengLookBean.getCurrent_page_id())) {
            umengLookBean.setCurrent_page_id(pageId);
        }

        if (umengLookBean.getCurrent_page_id().equals(gotoBean.getCurrent_page_id())) {
            currentBean.setView_duration((Calendar.getInstance().getTimeInMillis() - pageStartTime) / 1000.0f);
            AppLog.logDebug("postBjLookEvent", "reportBjLookEvent fragment updateUmengLookEvent setView_duration::: " + currentBean.getView_duration());
            currentBean.setCurrent_page_id(gotoBean.getCurrent_page_id());
            currentBean.setCurrent_page_activity_id(gotoBean.getCurrent_page_activity_id());
            // Replaces the application-wide bean, so the next reader sees this duration.
            BaseApplication.setUmengLookBean(currentBean);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only this overload emits ATTACH; onAttach(Activity) emits nothing. So a platform that
        // calls both overloads still gets a single ATTACH.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logDebug("DataOpt", getPageName() + "    onCreate");
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Emitted before super, so anything bound to FragmentEvent.DESTROY reacts before the fragment tears
        // down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Set to false when a sibling BaseRxFragment in the same manager becomes menu-visible. onStop
     * reports only while it is true, and setUserVisibleHint forwards only to children that have it
     * true.
     */
    private boolean menuVisible = true;

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.logDebug("DataOpt", getPageName() + "    onHiddenChanged");
    }

    @Override
    public void onPause() {
        AppLog.logDebug("DataOpt", getPageName() + "    onPause");
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();

        // Posts the look bean with the duration since the last resume or visible-hint stamp. PAUSE
        // has already been emitted.
        reportUmengLookEvent();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logDebug("DataOpt", getPageName() + "    onResume");
        Fragment parentFragment = getParentFragment();
        RecordLookBean recordLookBean = BaseApplication.getInstance().getRecordLookBean();
        // Records only when this fragment's hint is visible and its parent, if there is one, is
        // also visible.
        if (isVisibleToUser && (parentFragment == null || parentFragment.getUserVisibleHint())) {
            AppLog.logDebug("DataOpt", "记录当前页面：" + getPageName() + "的埋点数据");
            if (shouldRecordLook()) {
                // Keeps the bean being replaced as the previous record before a fresh one is
                // installed.
                if (BaseApplication.getInstance().previousRecordLookBean != recordLookBean) {
                    BaseApplication.getInstance().previousRecordLookBean = recordLookBean;
                }
                BaseApplication.getInstance().setRecordLookBean(createRecordLookBean());
                AppLog.logDebug("ReportRecord", "sampledev Fragment onResume：BaseApplication.getInstance().currentPageType = assembleReportData()");
            }
            reportUmengLookDelayed();
        }
        //onResume时一律更新为当前时间
        pageStartTime = Calendar.getInstance().getTimeInMillis();
        // RESUME is emitted last, after pageStartTime is stamped.
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        // STOP is emitted first, so bound chains see it before any reporting.
        lifecycleSubject.onNext(FragmentEvent.STOP);
        AppLog.logDebug("DataOpt", getPageName() + "    onStop");

        // When children other than Glide's are present, they handle reporting and this fragment
        // only calls super.
        FragmentManager manager = getChildFragmentManager();
        if (manager != null) {
            List<Fragment> fragmentList = manager.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                if (fragmentList.get(fragmentList.size() - 1) instanceof SupportRequestManagerFragment) {
                    fragmentList.remove(fragmentList.size() - 1);
                }
            }
            if (ListUtils.isNotEmpty(fragmentList)) {
                super.onStop();
                return;
            }
        }

        // Among siblings, only the one that was last made menu-visible reports. A child fragment
        // reports only while its parent's hint is visible.
        if (menuVisible) {
            if (getParentFragment() != null) {
                if (getParentFragment().getUserVisibleHint()) {
                    AppLog.logDebug("DataOpt", getPageName() + "    onStop 浏览上报");
                    reportPageStay();
                }
            } else {
                AppLog.logDebug("DataOpt", getPageName() + "    onStop 浏览上报");
                reportPageStay();
            }

        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        AppLog.logDebug("DataOpt", getPageName() + "    setMenuVisibility=" + menuVisible);
        if (menuVisible) {
            // Clears menuVisible on every other BaseRxFragment in the same manager.
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                List<Fragment> fragmentList = manager.getFragments();
                if (ListUtils.isNotEmpty(fragmentList)) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment != this && fragment instanceof BaseRxFragment) {
                            ((BaseRxFragment) fragment).menuVisible = false;
                        }
                    }
                }
            }
        }
        // Set after the loop, so this fragment's own flag is not left cleared.
        this.menuVisible = menuVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A positive pageStartTime means the fragment has resumed and this stay is not yet posted.
        // Only then is the hint passed to menu-visible BaseRxFragment children.
        if (pageStartTime > 0) {
            try {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    List<Fragment> fragmentList = childFragmentManager.getFragments();
                    if (ListUtils.isNotEmpty(fragmentList)) {
                        for (Fragment fragment : fragmentList) {
                            if (fragment instanceof BaseRxFragment && ((BaseRxFragment) fragment).menuVisible) {
                                fragment.setUserVisibleHint(isVisibleToUser);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.logDebug("getChildFragmentManager异常，需要查看场景修复");
            }
        }

        if (getUserVisibleHint()) {
            // A nonzero value, including -1, means the fragment has resumed at least once. Such a
            // fragment records, schedules the look report and starts a fresh stay.
            if (pageStartTime != 0) {
                AppLog.logDebug("DataOpt", "记录当前页面：" + getPageName() + "的埋点数据");
                if (shouldRecordLook()) {
                    if (BaseApplication.getInstance().previousRecordLookBean != BaseApplication.getInstance().getRecordLookBean()) {
                        BaseApplication.getInstance().previousRecordLookBean = BaseApplication.getInstance().getRecordLookBean();
                    }
                    RecordLookBean recordLookBean = createRecordLookBean();
                    recordLookBean.isRecordLookEvent = shouldRecordLook();
                    BaseApplication.getInstance().setRecordLookBean(recordLookBean);
                    AppLog.logDebug("ReportRecord", "sampledev Fragment setUserVisibleHint：BaseApplication.getInstance().currentPageType = assembleReportData()");
                }
                reportUmengLookDelayed();
                pageStartTime = Calendar.getInstance().getTimeInMillis();
            }
            if (pageStartTime < 0) {
                //重新获取
                pageStartTime = Calendar.getInstance().getTimeInMillis();
            }
            this.isVisibleToUser = true;
            onPageVisible();
        } else if (this.isVisibleToUser) {
            this.isVisibleToUser = false;
            onPageInvisible();
        }
    }
}
