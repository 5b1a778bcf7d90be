/*
 * Delegates to RxJava 1's Schedulers.io(), the unbounded pool meant for blocking work, through one
 * static accessor.
 */
package com.umeng.umzid.pro;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler for network and disk work.
 */
public class SchedulerProvider {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
