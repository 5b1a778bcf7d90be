package com.github.mivaza;

import com.umeng.umzid.pro.fn;

/**
 * Sets up the big-image viewer with the image loader that its views use.
 */
public class a {

    public static void a(fn imageLoader) {
        ImageLoaderHolder.imageLoader = imageLoader;
    }
}
