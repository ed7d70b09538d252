/*
 * Deprecated singleton that keeps the application context, runs AdInitializer.initialize when it
 * is built, and forwards init to DalsariaAdManager.init. The static setters take flags and a
 * timeout but have empty bodies, so calling them changes nothing.
 */
package com.db.android.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import adsdk.internal.core.init.AdInitializer;

@Deprecated
@SuppressLint("NewApi")
public final class AdSystem {

    public AdSystem(Context context) {
        // Keeping the application context rather than the one passed in means the static instance
        // does not hold on to an Activity.
        this.context = context.getApplicationContext();
        AdInitializer.initialize();
    }

    public static void setBackgroundTransparent(boolean flag) {
    }

    public static void setBlocKeyEvent(boolean flag) {
    }

    public static void setClearFoucus(boolean flag) {
    }

    public static void setLogState(boolean flag) {
    }

    @SuppressLint("StaticFieldLeak")
    public static volatile AdSystem instance;
    public Context context;

    public static void setTimeout(int timeout) {
    }

    /**
     * The double check on the volatile instance means the constructor, and so
     * AdInitializer.initialize, run once. The context passed to any later call is ignored.
     */
    public static AdSystem getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSystem.class) {
                if (instance == null) {
                    instance = new AdSystem(context);
                }
            }
        }
        return instance;

    }

    /**
     * Uses the stored application context; each call forwards again, with nothing stopping
     * repeated calls.
     */
    public void init(String sysId, String sysKey) {
        // Every call forwards to DalsariaAdManager.init with an empty string as the last argument.
        DalsariaAdManager.init(context, sysId, sysKey, "");
    }

}
