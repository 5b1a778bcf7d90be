/*
 * Holds a view and its global layout listener for later removal.
 */
package com.solmetec.library.listener;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 持有被监听的view及其布局监听，销毁时用于移除监听
 */
public class GlobalLayoutHolder {
    View view;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
