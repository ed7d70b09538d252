package com.dalsaria.flames.ui.util;

import android.content.Context;

/**
 * The library's preferences, kept as text.
 */
public class SPUtils {
    private static final String FILE_NAME = "flames_sp";

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : value.toString()).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
