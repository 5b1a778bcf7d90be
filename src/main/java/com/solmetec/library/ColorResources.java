/*
 * These are resource ids, not ARGB values: resolve one with ContextCompat.getColor or Resources
 * before drawing, since an id used directly as a color draws an unrelated color.
 */
package com.solmetec.library;

/**
 * Color resource ids. Each field aliases the matching field of the R class that aapt generates
 * for the app (com.pelnono.meta.R), so it is a compile-time constant with the number aapt
 * assigned. The resources themselves are defined under src/main/res. Only the names the code
 * reads are listed.
 */
public final class ColorResources {
    public static final int mkz_black1 = com.pelnono.meta.R.color.mkz_black1;
    public static final int mkz_divider1 = com.pelnono.meta.R.color.mkz_divider1;
    /**
     * The hex in this name is only part of the name; the color itself comes from the resource.
     */
    public static final int mkz_red_FF550E = com.pelnono.meta.R.color.mkz_red_FF550E;
    public static final int mkz_theme_color = com.pelnono.meta.R.color.mkz_theme_color;
    public static final int mkz_transparent = com.pelnono.meta.R.color.mkz_transparent;
    public static final int mkz_white = com.pelnono.meta.R.color.mkz_white;
}
