/*
 * Opens private SharedPreferences files by name through the application singleton, with "mkz" as
 * the default file name.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmetec.library.base.BaseApplication;

public final class PreferencesUtils {
    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferences(context, "mkz");
    }

    public static SharedPreferences getPreferences(Context context, String preferenceId) {
        // Context.MODE_PRIVATE keeps the file readable only by this app.
        return BaseApplication.getInstance().getSharedPreferences(preferenceId, Context.MODE_PRIVATE);
    }
}
