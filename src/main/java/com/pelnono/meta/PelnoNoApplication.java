/*
 * Application entry point that swaps RxJava's IO scheduler for a bounded thread pool and
 * initialises the debug flag. Only in the main process does it run AppInitializer and restore the
 * saved login through UserManager. isMainProcess makes that choice by matching this process's pid
 * to its process name.
 */
package com.pelnono.meta;

import android.app.ActivityManager;
import android.content.Context;

import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.Scheduler;
import com.solmetec.library.base.BaseApplication;
import com.solmetec.library.utils.AppLog;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PelnoNoApplication extends BaseApplication {

    /**
     * Returns false if no running-process entry has this pid, since the name then stays "" and
     * cannot equal the package name.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        String mainProcessName = "";
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                mainProcessName = appProcess.processName;
                break;
            }
        }
        return mainProcessName.equals(getPackageName());
    }


    @Override
    public void onCreate() {
        // Registered before super.onCreate so the hook is in place before any code reached from
        // there can ask RxJava for its schedulers.
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            /**
             * 更改Rx的线程池
             */
            @Override
            public Scheduler getIOScheduler() {
                int threads = Runtime.getRuntime().availableProcessors();
                // A non-positive count falls back to 4. Example: 4 processors give 8 core threads,
                // at most 40 threads and a queue of 40 tasks. Threads beyond 8 start only once the
                // queue is full, and further tasks are dropped silently by DiscardPolicy.
                if (threads <= 0) threads = 4;
                AppLog.logDebug("RxJavaPlugins", "processors=" + threads);
                Executor executor = new ThreadPoolExecutor(
                        threads * 2,
                        threads * 10,
                        60, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(threads * 10),
                        new ThreadPoolExecutor.DiscardPolicy());
                return Schedulers.from(executor);
            }
        });
        super.onCreate();
        // Must come before AppInitializer.init, whose analytics setup reads AppLog.isDebug().
        AppLog.initDebugFlag(this);
        // Secondary processes of the app skip analytics setup and login restore.
        if (isMainProcess()) {
            AppInitializer.init(this);
            UserManager.getInstance().loadLoginInfo();
        }
    }


}
