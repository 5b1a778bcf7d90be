package com.umeng.umzid.pro;

import com.solmetec.library.utils.AppLog;

import rx.Subscriber;

/**
 * Subscriber base of the API calls: onNext goes to a(T), onError to a(Throwable), which only
 * logs unless overridden, and onCompleted to c().
 */
public abstract class iq<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        a(t);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onCompleted() {
        c();
    }

    protected abstract void a(T t);

    public void a(Throwable e) {
        AppLog.logDebug("iq", "request failed: " + e);
    }

    public void c() {
    }
}
