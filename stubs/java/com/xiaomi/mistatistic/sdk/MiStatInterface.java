// Stand-in for Xiaomi's MiStat SDK (com.xiaomi.mistatistic.sdk.MiStatInterface): a plain stand-in that logs what it is told and sends nothing.
package com.xiaomi.mistatistic.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Analytics calls of the app on the Xiaomi channel: initialize, upload policy, exception catcher
 * and page records, written to the log under the tag "MiStatInterface"; nothing leaves the device.
 */
public class MiStatInterface {
    private static final String TAG = "MiStatInterface";
    private static String currentPage;

    public static void initialize(Context context, String appId, String appKey, String channel) {
        Log.i(TAG, "initialize appId=" + appId + " channel=" + channel);
    }

    public static void setUploadPolicy(int policy, long interval) {
        Log.i(TAG, "upload policy " + policy + " interval " + interval);
    }

    public static void enableExceptionCatcher(boolean enable) {
        Log.i(TAG, "exception catcher " + enable);
    }

    public static void recordPageStart(Context context, String page) {
        currentPage = page;
        Log.i(TAG, "page start " + page);
    }

    /**
     * Ends the page that the last recordPageStart named.
     */
    public static void recordPageEnd() {
        Log.i(TAG, "page end " + currentPage);
        currentPage = null;
    }
}
