/*
 * Base activity that pushes each lifecycle callback into a BehaviorSubject so Rx streams can be
 * bound to it or held back until the page is visible. It also locks portrait orientation, sets up
 * a transparent status bar, and dims the screen from a saved preference. Page tracking runs across
 * the callbacks. onResume swaps in a new RecordLookBean, reports the navigation and stamps
 * startTime. onPause reports the view duration. onStop saves the record if the page stayed longer
 * than one second. All of this state is shared through BaseApplication.
 */
package com.solmetec.library.base.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umzid.pro.fq;
import rx.subjects.BehaviorSubject;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.base.bean.RecordLookBean;
import com.solmetec.library.base.bean.UmengLookBean;
import com.solmetec.library.base.fragment.BaseRxFragment;
import com.solmetec.library.record.SingleVoicePlayer;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.EventBusUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.PreferencesUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.views.VoicePlayView;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 提供了沉浸式状态栏
 */
public abstract class BaseRxActivity extends AppCompatActivity implements ActivityLifecycle {
    // 添加阴影
    ImageView dimView;
    /**
     * Read only by setupStatusBar, so a subclass must set it before that call; requestFeature
     * there also has to run before any content view is set, or the platform throws.
     */
    protected boolean fullScreen = false;
    protected boolean statusBarTinted = false;
    /**
     * A value of 0 means there is no open visit. onResume sets it, onPause and onPageLeave act
     * only when it is above 0, and saveRecordLook resets it.
     */
    protected long startTime = 0L;//记录页面开始时间
    /**
     * Filled lazily with the class name in reportGotoPage, and compared with two fixed class names
     * to skip the fragment checks.
     */
    protected String pageClassName;
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so lifecycleTransformer
     * learns the current state at once.
     */
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * When true, the MobclickAgent pause and resume calls are skipped; they are also skipped
     * whenever AppLog.isDebug() is true.
     */
    public boolean skipUmengReport = false;

    /**
     * The returned transformer ends the stream as soon as the given event is emitted.
     */
    public final <T> Observable.Transformer<T, T> bindLifecycle(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public BaseRxActivity() {
        Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
        Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.getUriFor("screen_auto_brightness_adj");
        new fq() {

        };
    }

    /**
     * 保存离开当前的页面的信息
     */
    private void saveRecordLook() {
        // Runs only for pages that enable record look; the start time is written as epoch
        // milliseconds in a string.
        if (isRecordLookEnabled()) {
            RecordLookBean recordLookBean = createRecordLookBean();
            recordLookBean.setStart_time(startTime + "");//设置开始时间
            recordLookBean.pageClassName = getPageClassName();
            // Copies the start time and page name into the bean that onResume installed for this
            // page, then posts a copy under event code 12.
            if (BaseApplication.getInstance().getRecordLookBean() != null) {
                BaseApplication.getInstance().getRecordLookBean().setStart_time(recordLookBean.getStart_time());
                BaseApplication.getInstance().getRecordLookBean().pageClassName = recordLookBean.pageClassName;
            }
            EventBusUtils.postEvent(12, recordLookBean);
        }
        // The reset makes a second onPageLeave for the same visit skip saving until onResume
        // stamps a new start.
        startTime = 0L;
    }

    protected void reportLookDuration(long endTime) {
        FragmentManager manager = getSupportFragmentManager();
        // Except on the two listed pages, the duration is reported only if the activity holds no
        // fragments or holds a BottomSheetDialogFragment. For example,
        // [SupportRequestManagerFragment, HomeFragment] shrinks to [HomeFragment], has no bottom
        // sheet, and returns; a list with only the Glide fragment becomes empty and falls through
        // to report.
        if (!"com.mkz.novel.ui.detail.activity.NovelDetailActivity2".equals(pageClassName)
                    && !"com.solmetec.mkz.business.main.search.SearchActivity".equals(pageClassName)) {
            if (manager != null) {
                List<Fragment> fragments = manager.getFragments();
                if (ListUtils.isNotEmpty(fragments)) {
                    Iterator<Fragment> it = fragments.iterator();
                    while (it.hasNext()) {
                        Fragment fragment = it.next();
                        if (fragment instanceof SupportRequestManagerFragment) {
                            // The removal keeps Glide's request-manager fragment from counting as
                            // a page fragment in the check below.
                            it.remove();
                        }
                    }
                }

                boolean hasBottomSheetDialog = false;
                if (ListUtils.isNotEmpty(fragments)) {
                    for (int index = 0; index < fragments.size(); index++) {
                        Fragment fragment = fragments.get(index);
                        if (fragment instanceof BottomSheetDialogFragment) {
                            hasBottomSheetDialog = true;
                        }
                    }
                    if (!hasBottomSheetDialog) {
                        return;
                    }
                }
            }
        }
        UmengLookBean umengLookBean = createUmengLookBean();
        // A subclass bean can opt out of reporting.
        if (umengLookBean.isNotReport()) {
            return;
        }
        if (StringUtils.isEmpty(umengLookBean.getCurrent_page_id())) {
            umengLookBean.setCurrent_page_id(getClass().getName());
        }
        // Milliseconds converted to seconds as a float: for example, start 10,000 and end 13,500
        // gives 3.5.
        umengLookBean.setView_duration((endTime - startTime) / 1000f);// 设置页面停留时间
        AppLog.logDebug("postBjLookEvent", "reportBjLookEvent activity updateUmengLookEvent setView_duration::: " + umengLookBean.getView_duration());
        // It becomes the static bean that the next page's reportGotoPage reads as lastLookBean.
        BaseApplication.setUmengLookBean(umengLookBean);
    }

    public void setDimAlpha(int alpha) {
        if (dimView != null) {
            // The preference scale is inverted into the dim layer's alpha, out of 255: 100 gives
            // 0, which is no dimming, and 60 gives 40, a light black tint. Nothing happens while
            // dimView is null.
            int dimColor = 100 - alpha;
            int color = Color.argb(dimColor, 0, 0, 0);
            dimView.setBackgroundColor(color);
        }
    }

    /**
     * 记录当前页面信息
     */
    public RecordLookBean createRecordLookBean() {
        return new RecordLookBean();
    }

    /**
     * 创建UmengLookBean对象
     */
    protected UmengLookBean createUmengLookBean() {
        return new UmengLookBean();
    }

    /**
     * Holds each item until the activity is between START and STOP, then emits it on the main
     * thread, and ends the stream at DESTROY. Items that are waiting when DESTROY arrives are
     * never emitted.
     */
    public <T> Observable.Transformer<T, T> lifecycleTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                // share() lets withLatestFrom and the delay filter use one subscription. If no
                // lifecycle event has been emitted yet, withLatestFrom drops upstream items.
                final Observable<ActivityEvent> lifecycle = lifecycleObservable().share();
                return upstream.observeOn(AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, new Func2<T, ActivityEvent, Pair<T, ActivityEvent>>() {
                    @Override
                    public Pair<T, ActivityEvent> call(T t, ActivityEvent event) {
                        return new Pair<>(t, event);
                    }
                }).delay(new Func1<Pair<T, ActivityEvent>, Observable<ActivityEvent>>() {
                    @Override
                    public Observable<ActivityEvent> call(
                            Pair<T, ActivityEvent> tEvent) {
                        // Enum compareTo follows declaration order. Events from START up to but
                        // excluding STOP count as visible, so reordering ActivityEvent changes this check.
                        if (tEvent.second.compareTo(ActivityEvent.START) >= 0
                                && tEvent.second.compareTo(ActivityEvent.STOP) < 0) {
                            return Observable.just(ActivityEvent.START);
                        }
                        // Outside the visible range, the item waits for the next START; take(1)
                        // ends the delay on that first START.
                        return lifecycle.filter(new Func1<ActivityEvent, Boolean>() {
                            @Override
                            public Boolean call(ActivityEvent lifecycleEvent) {

                                if (lifecycleEvent == ActivityEvent.START) {
                                    return true;
                                }
                                return false;
                            }
                        }).take(1);
                    }
                }).map(new Func1<Pair<T, ActivityEvent>, T>() {
                    @Override
                    public T call(Pair<T, ActivityEvent> tEvent) {
                        // Unwraps the pair, so subscribers receive the original item.
                        return tEvent.first;
                    }
                }).compose(bindLifecycle(ActivityEvent.DESTROY));
            }
        };
    }

    public String getPageClassName() {
        String className = getClass().getName();
        // A fallback so that callers never get null.
        className = TextUtils.isEmpty(className) ? "" : className;
        return className;
    }


    /**
     * In full-screen mode, the title is removed and the screen is kept on. Otherwise the content
     * is laid out behind a transparent status bar. From Android M on, dark icons are used as well.
     */
    protected void setupStatusBar() {
        Window window = getWindow();
        if (fullScreen) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set and FLAG_TRANSLUCENT_STATUS is not, which is why the translucent flag is
                // cleared again on the next line.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            statusBarTinted = true;
            // setStatusBarColor exists only from Lollipop on, hence the guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An IllegalStateException from the default handling is caught and ignored, so that back
        // press then does nothing.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before CREATE is emitted; subclasses can override setPortrait
        // to change it.
        setPortrait();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before super so that bound streams end while the activity is still
        // intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The player keeps only a weak reference to its view, so the view may already be gone; if
        // it is still there, playback stops when the page pauses.
        if (SingleVoicePlayer.getInstance() != null && SingleVoicePlayer.getInstance().getViewRef() != null) {
            final VoicePlayView player = SingleVoicePlayer.getInstance().getViewRef().get();
            if (player != null) {
                player.stopPlay();
            }
        }
        long endTime = Calendar.getInstance().getTimeInMillis();
        // Skipped when no visit is open, for example if onResume has not run.
        if (startTime > 0) {
            reportLookDuration(endTime);
        }

        // PAUSE is emitted before super, so streams see the pause first.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        if (!skipUmengReport && !AppLog.isDebug()) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppLog.logDebug("DataOpt", getClass().getName() + "onResume");
        if (isRecordLookEnabled()) {
            AppLog.logDebug("DataOpt", "记录当前页面：" + getClass().getName() + "的埋点数据");
            // The bean of the page being left is kept as previous before this page installs its
            // own fresh bean.
            if (BaseApplication.getInstance().previousRecordLookBean != BaseApplication.getInstance().getRecordLookBean()) {
                BaseApplication.getInstance().previousRecordLookBean = BaseApplication.getInstance().getRecordLookBean();
            }
            BaseApplication.getInstance().setRecordLookBean(createRecordLookBean());
        }
        // reportGotoPage runs before startTime is stamped, and the new visit's timer starts only
        // after it.
        reportGotoPage();

        //umeng页面统计设置开始时间
        startTime = Calendar.getInstance().getTimeInMillis();

        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (!skipUmengReport && !AppLog.isDebug()) {
            MobclickAgent.onResume(this);
        }
        // Reapplied on each resume, so a brightness change made on another page shows when the
        // user returns.
        applyBrightness();
    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        AppLog.logDebug("DataOpt", getClass().getName() + "onStop");
        // STOP is emitted before onPageLeave, so lifecycleTransformer holds new items while the
        // record is saved.
        lifecycleSubject.onNext(ActivityEvent.STOP);
        onPageLeave();
        super.onStop();
    }

    /**
     * 是否可以在页面离开时记录离开时间，停留时长等信息，默认值为false
     */
    public boolean isRecordLookEnabled() {
        // Subclasses override this to true. It gates saveRecordLook and the bean swap in onResume,
        // and it is copied into isRecordLookEvent when the page is left.
        return false;
    }

    /**
     * 是否继续通知托管的子页面/fragment，更新状态
     */
    public boolean shouldUpdateFragments() {
        // Returning false makes reportGotoPage skip marking fragments visible and skip the
        // bottom-sheet check, so the report always goes ahead.
        return true;
    }

    public Observable<ActivityEvent> lifecycleObservable() {
        // A read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.asObservable();
    }

    /**
     * 当页面离开时触发/也就是disappear时
     */
    public void onPageLeave() {
        long endTime = Calendar.getInstance().getTimeInMillis();
        // Saves only visits longer than one second. For example, start 5,000 and end 5,800 is 800
        // ms, so nothing is saved and startTime keeps 5,000.
        if (startTime > 0 && endTime - startTime > 1000) {
            saveRecordLook();
        }
        RecordLookBean previousLookBean = BaseApplication.getInstance().getRecordLookBean();
        if (previousLookBean != null) {
            // Marks the application's current bean with whether this page records look data.
            previousLookBean.isRecordLookEvent = isRecordLookEnabled();
        }
    }

    /**
     * 设置沉浸式状态栏
     * @param view
     */
    public void setStatusBarHeight(View view) {
        int height = DisplayUtils.getStatusBarHeight(this);
        // The params are LinearLayout ones, so the view is expected to sit in a LinearLayout; its
        // height is set to the status bar's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 上报页面
     */
    protected void reportGotoPage() {
        if (StringUtils.isEmpty(pageClassName)) {
            pageClassName = getClass().getName();
        }
        FragmentManager manager = getSupportFragmentManager();
        // The fragment filtering matches reportLookDuration, but matching fragments are also
        // marked visible. With exactly one fragment, hasBottomSheetDialog stays false, so the
        // method always returns there.
        if (!"com.mkz.novel.ui.detail.activity.NovelDetailActivity2".equals(pageClassName)
                    && !"com.solmetec.mkz.business.main.search.SearchActivity".equals(pageClassName)) {
            if (manager != null) {
                List<Fragment> fragments = manager.getFragments();
                if (ListUtils.isNotEmpty(fragments)) {
                    Iterator<Fragment> it = fragments.iterator();
                    while (it.hasNext()) {
                        Fragment fragment = it.next();
                        if (fragment instanceof SupportRequestManagerFragment) {
                            it.remove();
                        }
                    }
                }
                boolean hasBottomSheetDialog = false;
                if (ListUtils.isNotEmpty(fragments) && shouldUpdateFragments()) {
                    if (fragments.size() == 1) {
                        Fragment fragment = fragments.get(0);
                        if (fragment instanceof BaseRxFragment) {
                            ((BaseRxFragment) fragment).isVisibleToUser = true;
                        }
                    } else {
                        for (int index = 0; index < fragments.size(); index++) {
                            Fragment fragment = fragments.get(index);
                            if (fragment instanceof BottomSheetDialogFragment) {
                                hasBottomSheetDialog = true;
                            }
                            //如果存在多个fragment则需要判断跳转过来的页面，
                            if ("com.solmetec.mkz.business.detail.comment.CommentReplyListActivity".equals(pageClassName) && "com.solmetec.mkz.business.detail.comment.CommentReplyListFragment"
                                    .equals(fragment.getClass().getName())) {
                                ((BaseRxFragment) fragment).isVisibleToUser = true;
                            }
                        }
                    }
                    if (!hasBottomSheetDialog) {
                        return;
                    }
                }
            }
        }
        // lastLookBean is the bean from the previous page's reportLookDuration, or the one seeded
        // in BaseApplication.onCreate. It is read before this page's bean is created.
        UmengLookBean lastLookBean = BaseApplication.getUmengLookBean();
        UmengLookBean umengLookBean = createUmengLookBean();

        if (umengLookBean.isNotReport()) {
            return;
        }

        if (StringUtils.isEmpty(umengLookBean.getCurrent_page_id()))
            umengLookBean.setCurrent_page_id(pageClassName);

        // Also added to the application's two-entry history.
        BaseApplication.getInstance().addUmengLookBean(umengLookBean);
        AppLog.logDebug("umeng", "UmengLookBean "
                        + umengLookBean.getCurrent_page_id());
        // The previous bean is told where navigation went; any H5 URL is copied as well, and the
        // bean is then posted under event code 43.
        lastLookBean.setGoto_page_id(umengLookBean.getCurrent_page_id());
        String h5Url = umengLookBean.getH5_url();
        if (StringUtils.isNotEmpty(h5Url)) {
            lastLookBean.setGoto_url(h5Url);
        }
        EventBusUtils.postEvent(43, lastLookBean);
    }

    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 根据偏好设置更改透明度
     */
    public void applyBrightness() {
        // The default of 100 maps to no dimming.
        int alpha = PreferencesUtils.getDefaultPreferences(
                BaseApplication.getInstance()).getInt(
                "key_bright_setting_revision_new", 100);
        setDimAlpha(alpha);
    }

}
