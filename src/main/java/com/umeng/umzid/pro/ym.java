package com.umeng.umzid.pro;

/**
 * Styleable of the big-image viewer. The field aliases com.pelnono.meta.R.styleable.BigImageView
 * (res/values/attrs_mivaza.xml).
 */
public final class ym {
    public static final int[] BigImageView = com.pelnono.meta.R.styleable.BigImageView;
}
