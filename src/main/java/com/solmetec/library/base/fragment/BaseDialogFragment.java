/*
 * Base DialogFragment that feeds every lifecycle callback into a BehaviorSubject so that Rx
 * streams can follow the fragment's lifecycle. bindUntilEvent ends a stream at a chosen event.
 * bindToLifecycle also delivers items on the main thread, holds them while the fragment is not
 * between start and stop, and ends at DESTROY. onCreateDialog sets up the window from optional
 * arguments. onAttach finds a DismissListener, which onDismiss then notifies.
 */
package com.solmetec.library.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import rx.subjects.BehaviorSubject;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.solmetec.library.StyleRes;

/**
 * dialog基类
 */

public class BaseDialogFragment extends DialogFragment {
    /**
     * BehaviorSubject replays the most recent lifecycle event to each new subscriber, so
     * bindToLifecycle can see the current state at once.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private DismissListener dismissListener;
    /**
     * Set by configureWindow during onCreateDialog, and null before that.
     */
    protected Window window;

    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is configured before it is returned, so the window settings are in place when
        // it is first shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        configureWindow(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Each window setting comes from the fragment arguments when the key exists, and otherwise
     * from a default.
     */
    protected void configureWindow(Dialog dialog) {
        window = dialog.getWindow();
        if (window != null) {
            // The "animation" argument gives a style resource for the window animations. Without
            // it, the push-from-top style is used.
            window.setWindowAnimations(getArguments() != null && getArguments().containsKey("animation") ? getArguments().getInt("animation")
                    : StyleRes.mkz_ani_push_top);// window动画
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            WindowManager.LayoutParams wl = window.getAttributes(); // 设置参数
            // Bundle.getInt returns 0 for a missing key, so x and y default to 0 whether or not
            // arguments exist.
            wl.x = getArguments() == null ? 0 : getArguments().getInt("x");
            wl.y = getArguments() != null ? getArguments().getInt("y") : 0;
            // Height of the activity's decor view, which is used only for the default dialog
            // height.
            int decorHeight = getActivity().getWindow().getDecorView().getHeight();
            wl.width = getArguments() == null || !getArguments().containsKey("width") ? WindowManager.LayoutParams.MATCH_PARENT
                    : getArguments().getInt("width"); // 宽
            // The default height is the smaller of the space below y and 60 percent of the decor
            // height. With a decor height of 2000 and a y of 1000, the result is min(1000, 1200) =
            // 1000. With a y of 200, it is min(1800, 1200) = 1200.
            wl.height = getArguments() == null || !getArguments().containsKey("height") ? Math.min(decorHeight - wl.y, (int) (decorHeight * 0.6f))
                    : getArguments().getInt("height"); // 高
            wl.gravity = getArguments() == null || !getArguments().containsKey("gravity") ? Gravity.START | Gravity.TOP
                    : getArguments().getInt("gravity"); //window位置
            // Dims the activity behind the dialog by 0.6. The dimAmount below takes effect once
            // setAttributes applies the changed parameters.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            wl.dimAmount = 0.6f;
            window.setAttributes(wl);
        }
    }

    /**
     * Returns a transformer for compose(). Each call builds its chain against the shared lifecycle
     * observable.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                // One shared subscription feeds both withLatestFrom and the START filter below.
                Observable<FragmentEvent> lifecycle = lifecycleObservable().share();
                // withLatestFrom pairs each item with the newest lifecycle event. Items that
                // arrive before any event has been pushed, which means before onAttach, are
                // dropped. compose(bindUntilEvent(DESTROY)) at the end stops the stream on
                // DESTROY.
                return upstream
                        .observeOn(AndroidSchedulers.mainThread())
                        //回到主线程处理
                        .withLatestFrom(lifecycle, new Func2<T, FragmentEvent, Pair<T, FragmentEvent>>() {
                            @Override
                            public Pair<T, FragmentEvent> call(T t, FragmentEvent e) {
                                return new Pair<>(t, e);
                            }
                        })
                        .delay(new Func1<Pair<T, FragmentEvent>, Observable<FragmentEvent>>() {
                            // Each item waits on the observable returned here. For example, an
                            // item arriving while the latest event is RESUME passes at once. One
                            // arriving after STOP is held until the next START is pushed.
                            @Override
                            public Observable<FragmentEvent> call(Pair<T, FragmentEvent> pair) {
                                // 生命周期处于START与STOP之间时直接继续执行
                                if (pair.second.compareTo(FragmentEvent.START) >= 0
                                        && pair.second.compareTo(FragmentEvent.STOP) < 0) {
                                    // The range test relies on the declaration order of the FragmentEvent
                                    // constants. START is inclusive and STOP is exclusive.
                                    return Observable.just(FragmentEvent.START);
                                }

                                //否则等待START事件
                                return lifecycle
                                        .filter(new Func1<FragmentEvent, Boolean>() {
                                            @Override
                                            public Boolean call(FragmentEvent event) {
                                                return event == FragmentEvent.START;
                                            }
                                        })
                                        .take(1);
                            }
                        }).map(new Func1<Pair<T, FragmentEvent>, T>() {
                            // Unwraps the original item once its delay has ended.
                            @Override
                            public T call(Pair<T, FragmentEvent> pair) {
                                return pair.first;
                            }
                        }).compose(bindUntilEvent(FragmentEvent.DESTROY));
            }
        };
    }

    public final Observable<FragmentEvent> lifecycleObservable() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // The listener is looked up in this order: parent fragment, then target fragment, then the
        // attaching context. The first one that implements DismissListener wins.
        if (getParentFragment() instanceof DismissListener) {
            dismissListener = (DismissListener) getParentFragment();
        } else if (getTargetFragment() instanceof DismissListener) {
            dismissListener = (DismissListener) getTargetFragment();
        } else if (context instanceof DismissListener) {
            dismissListener = (DismissListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation-side events are pushed after the super call and teardown events before it.
        // Subscribers therefore see each event while the fragment is in the matching state.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Removes the dialog title and applies the library's dialog theme.
        setStyle(STYLE_NO_TITLE, StyleRes.MkzToolBarStyle);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Notifies the listener found in onAttach after the framework has handled the
            // dismissal. Nothing happens if none was found.
            dismissListener.onDismiss2();
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    public interface DismissListener {
        void onDismiss2();
    }
}
