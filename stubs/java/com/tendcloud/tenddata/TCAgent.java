// Stand-in for TalkingData's TCAgent (com.tendcloud.tenddata): a plain stand-in that logs what it is told and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Analytics calls of the app: init, settings and page starts and ends, written to the log under
 * the tag "TCAgent" while LOG_ON is set; nothing leaves the device.
 */
public class TCAgent {
    private static final String TAG = "TCAgent";
    public static boolean LOG_ON = false;

    public static void init(Context context, String appId, String channel) {
        log("init appId=" + appId + " channel=" + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        log("report uncaught exceptions " + report);
    }

    public static void setAntiCheatingEnabled(Context context, boolean enabled) {
        log("anti-cheating " + enabled);
    }

    public static void onPageStart(Context context, String page) {
        log("page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("page end " + page);
    }

    private static void log(String message) {
        if (LOG_ON) {
            Log.i(TAG, message);
        }
    }
}
