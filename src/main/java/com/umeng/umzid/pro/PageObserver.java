/*
 * Renames Subscriber's completion hook to onComplete; subclasses still implement onNext and
 * onError themselves.
 */
package com.umeng.umzid.pro;

import rx.Subscriber;

/**
 * A subscriber for a page request; completion is reported through {@link #onComplete()}.
 */
public abstract class PageObserver<T> extends Subscriber<T> {

    public abstract void onComplete();

    @Override
    public void onCompleted() {
        onComplete();
    }
}
