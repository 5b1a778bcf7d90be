/*
 * Opens a URL through UrlRouter.openUrl, ignoring ActivityNotFoundException if no app handles it.
 */
package com.solmetec.library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;

/**
 * URL 打开工具类
 */
public final class UrlOpener {

    public static void openUrlSafely(Activity activity, String url) {
        try {
            UrlRouter.openUrl(url);
        } catch (ActivityNotFoundException e) {
        }
    }
}
