/*
 * Style ids are plain ints like every other id here, so passing a StringRes id where a style is
 * expected still compiles; nothing in the type tells them apart.
 */
package com.solmetec.library;

/**
 * Style and theme resource ids. Each field aliases the matching field of the R class that aapt
 * generates for the app (com.pelnono.meta.R), so it is a compile-time constant with the number
 * aapt assigned. The resources themselves are defined under src/main/res. Only the names the code
 * reads are listed.
 */
public final class StyleRes {
    public static final int MkzToolBarStyle = com.pelnono.meta.R.style.MkzToolBarStyle;
    public static final int mkz_ani_push_top = com.pelnono.meta.R.style.mkz_ani_push_top;
    public static final int mkz_progress_dialog = com.pelnono.meta.R.style.mkz_progress_dialog;
}
