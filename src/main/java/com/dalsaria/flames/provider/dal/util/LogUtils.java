package com.dalsaria.flames.provider.dal.util;

import android.util.Log;

import com.dalsaria.flames.provider.bll.application.ProviderApplication;

/**
 * The library's log: written only when ProviderApplication says it is a debug build.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (ProviderApplication.getInstance().isBuildConfigDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (ProviderApplication.getInstance().isBuildConfigDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (ProviderApplication.getInstance().isBuildConfigDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
