package com.zalratec.provider.dal.prefs;

import android.content.SharedPreferences;

import com.zalratec.provider.bll.application.ProviderApplication;

/**
 * One SharedPreferences file of the app; a put returns the editor to commit.
 */
public class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(String name, int mode) {
        prefs = ProviderApplication.getInstance().getApplication().getSharedPreferences(name, mode);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return prefs.edit().putLong(key, value);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return prefs.edit().putInt(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value);
    }
}
