/*
 * Hands the loader to ImageLoaderHolder, where the views read it; each call replaces the previous
 * loader.
 */
package com.github.mivaza;

import com.umeng.umzid.pro.BigImageLoader;

/**
 * Sets up the big-image viewer with the image loader that its views use.
 */
public class BigImageViewer {

    public static void initialize(BigImageLoader imageLoader) {
        ImageLoaderHolder.imageLoader = imageLoader;
    }
}
