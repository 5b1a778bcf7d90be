/*
 * Two static helpers that treat a null collection and an empty one alike.
 */
package com.solmetec.library.utils;

import java.util.Collection;

/**
 * Null-safe checks on collections.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        // This is the exact negation of isEmpty, so a null list gives false.
        return !isEmpty(list);
    }
}
