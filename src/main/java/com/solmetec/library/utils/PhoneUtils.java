/*
 * Null counts as invalid, as does any string that does not match the pattern.
 */
package com.solmetec.library.utils;

import java.util.regex.Pattern;

/**
 * Checks on phone numbers: a valid one is a mainland mobile number, 11 digits starting with 1.
 */
public class PhoneUtils {
    /**
     * matches() requires the whole string to fit, so 12345678901 passes, while ten digits or a
     * "+86" prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isInvalidPhone(String phone) {
        return phone == null || !MOBILE.matcher(phone).matches();
    }
}
