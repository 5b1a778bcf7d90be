/*
 * Reads and writes single values in the "yh_sp_data" preferences file, using the runtime type of
 * the default or stored value to pick the matching typed getter or putter.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmetec.library.base.BaseApplication;

public class SpHelper {

    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T def) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("yh_sp_data", Context.MODE_PRIVATE);

        if (def instanceof String) {
            return (T) preferences.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) def));
        } else if (def instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) def));
        } else if (def instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) def));
        } else if (def instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) def));
        }

        return null;
    }

    public static void putValue(String key, Object value) {
        // A null value is ignored, so any existing entry is kept rather than removed.
        if (value == null) {
            return;
        }

        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("yh_sp_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text and must be read back with a String
            // default.
            editor.putString(key, value.toString());
        }

        editor.apply();
    }

}
