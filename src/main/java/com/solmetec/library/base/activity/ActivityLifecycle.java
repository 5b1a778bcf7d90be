package com.solmetec.library.base.activity;

import rx.Observable;

/**
 * A screen whose Rx work is bound to its lifecycle.
 */
public interface ActivityLifecycle {

    <T> Observable.Transformer<T, T> lifecycleTransformer();
}
