/*
 * Keeps one process-wide loader in a static field. BigImageViewer writes it and getImageLoader
 * reads it, and it is null until initialize runs.
 */
package com.github.mivaza;

import com.umeng.umzid.pro.BigImageLoader;

/**
 * The image loader that the big-image views use, as set up by {@link BigImageViewer}.
 */
public class ImageLoaderHolder {
    static BigImageLoader imageLoader;

    public static BigImageLoader getImageLoader() {
        return imageLoader;
    }
}
