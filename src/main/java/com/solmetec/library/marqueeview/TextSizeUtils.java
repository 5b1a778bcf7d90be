/*
 * Single static converter from pixels to sp for the marquee text.
 */
package com.solmetec.library.marqueeview;

import android.content.Context;

/**
 * Text size conversion for MarqueeView.
 */
public class TextSizeUtils {

    /**
     * Turns a size in pixels into scaled pixels (sp), rounded: 42 px at a scaled density of 3
     * gives 14.
     */
    public static int toScaledSize(Context context, int px) {
        // Adding 0.5 before the int cast rounds half up for positive sizes: 40 px at a scaled
        // density of 3 gives 13.83, which becomes 13.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
