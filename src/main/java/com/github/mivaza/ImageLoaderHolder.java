package com.github.mivaza;

import com.umeng.umzid.pro.fn;

/**
 * The image loader that the big-image views use, as set up by {@link a}.
 */
public class ImageLoaderHolder {
    static fn imageLoader;

    public static fn getImageLoader() {
        return imageLoader;
    }
}
