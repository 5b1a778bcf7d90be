/*
 * A static pass-through to RxJava 1's AndroidSchedulers.mainThread(), giving callers one place to
 * get the main-thread scheduler.
 */
package com.umeng.umzid.pro;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The scheduler of the main (UI) thread.
 */
public class AndroidSchedulerProvider {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
