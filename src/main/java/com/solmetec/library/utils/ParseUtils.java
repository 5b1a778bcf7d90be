/*
 * Parses strings into float, int or long, and returns the caller's default for null, empty or
 * unparsable input instead of throwing.
 */
package com.solmetec.library.utils;

import android.text.TextUtils;

/**
 * 数字转换类。异常产生时，返回默认值
 */
public final class ParseUtils {

    public static float parseFloat(String numberstr, float defaultValue) {
        if (TextUtils.isEmpty(numberstr)) {
            return defaultValue;
        }

        try {
            return Float.parseFloat(numberstr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String numberstr, int defaultValue) {
        if (TextUtils.isEmpty(numberstr)) {
            return defaultValue;
        }

        try {
            // Integer.parseInt rejects decimals and values outside int range, so "3.5" and
            // "3000000000" both yield defaultValue.
            return Integer.parseInt(numberstr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String numberstr, long defaultValue) {
        if (TextUtils.isEmpty(numberstr)) {
            return defaultValue;
        }

        try {
            return Long.parseLong(numberstr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
