/*
 * String ids for library code. getString(id) returns the text, and getString(id, args) fills in
 * the format arguments that a resource declares.
 */
package com.solmetec.library;

/**
 * String resource ids. Each field aliases the matching field of the R class that aapt generates
 * for the app (com.pelnono.meta.R), so it is a compile-time constant with the number aapt
 * assigned. The resources themselves are defined under src/main/res. Only the names the code
 * reads are listed.
 */
public final class StringRes {
    /**
     * The fields are sorted by name; keep any new one in its place.
     */
    public static final int mkz_cancel = com.pelnono.meta.R.string.mkz_cancel;
    /**
     * Trailing digits, as in mkz_comic_offline2, mkz_detail_rating_title3 and
     * mkz_detail_score_tips2, belong to the resource names and must match res exactly.
     */
    public static final int mkz_comic_offline2 = com.pelnono.meta.R.string.mkz_comic_offline2;
    public static final int mkz_comment_add_failure = com.pelnono.meta.R.string.mkz_comment_add_failure;
    /**
     * mkz_day, mkz_hour, mkz_minuter, mkz_month and mkz_second are separate ids, so each is
     * fetched on its own.
     */
    public static final int mkz_day = com.pelnono.meta.R.string.mkz_day;
    public static final int mkz_detail_rating_title3 = com.pelnono.meta.R.string.mkz_detail_rating_title3;
    public static final int mkz_detail_score_tips2 = com.pelnono.meta.R.string.mkz_detail_score_tips2;
    public static final int mkz_hour = com.pelnono.meta.R.string.mkz_hour;
    public static final int mkz_i_know = com.pelnono.meta.R.string.mkz_i_know;
    public static final int mkz_load_data_error_toast = com.pelnono.meta.R.string.mkz_load_data_error_toast;
    public static final int mkz_minuter = com.pelnono.meta.R.string.mkz_minuter;
    public static final int mkz_month = com.pelnono.meta.R.string.mkz_month;
    /**
     * The camera permission has both a title id and a tip id; the photo permission has only a tip.
     */
    public static final int mkz_no_camera_permission_tip = com.pelnono.meta.R.string.mkz_no_camera_permission_tip;
    public static final int mkz_no_camera_permission_title = com.pelnono.meta.R.string.mkz_no_camera_permission_title;
    public static final int mkz_no_photo_permission_tip = com.pelnono.meta.R.string.mkz_no_photo_permission_tip;
    public static final int mkz_second = com.pelnono.meta.R.string.mkz_second;
    public static final int mkz_sun = com.pelnono.meta.R.string.mkz_sun;
}
