/*
 * Adapts an RxJava 1 Subscriber to three hooks, onResult, onFailure and onFinish, so API callers
 * implement only the result path.
 */
package com.umeng.umzid.pro;

import com.solmetec.library.utils.AppLog;

import rx.Subscriber;

/**
 * Subscriber base of the API calls: onNext goes to onResult(T), onError to onFailure(Throwable),
 * which only logs unless overridden, and onCompleted to onFinish().
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
        // Under the Rx contract a stream ends with either onError or onCompleted, so onFinish does
        // not run after a failure.
        onFinish();
    }

    protected abstract void onResult(T t);

    /**
     * The override in MineDialogs calls super, so its failures still produce this log line.
     */
    public void onFailure(Throwable e) {
        AppLog.logDebug("BaseSubscriber", "request failed: " + e);
    }

    public void onFinish() {
    }
}
