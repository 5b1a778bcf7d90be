/*
 * Lifecycle observer that, when its owner is destroyed, removes the global layout listener held in
 * a GlobalLayoutHolder from that view's tree observer.
 */
package com.solmetec.library.listener;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

/**
 * 观察者形式避免内存泄露
 */
class SoftKeyBoardLifecycleObserver implements GenericLifecycleObserver {

    /**
     * holder must be set before any lifecycle event arrives, because onStateChanged reads it
     * without a null check.
     */
    GlobalLayoutHolder holder;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Detaches the layout listener only when the owner is destroyed; other events leave it
        // registered, and a null view is skipped.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (holder.view != null) {
                holder.view.getViewTreeObserver().removeOnGlobalLayoutListener(holder.layoutListener);
            }
        }
    }
}
