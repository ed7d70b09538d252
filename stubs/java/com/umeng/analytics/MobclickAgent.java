// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics, 6.x API): a plain stand-in that logs what it is told and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Analytics calls of the app: configuration, page starts and ends, resumes and pauses, events.
 * Each one is written to the log under the tag "MobclickAgent"; nothing leaves the device.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_ANALYTICS_OEM
    }

    public static class UMAnalyticsConfig {
        private final String appKey;
        private final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "scenario " + type);
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        Log.i(TAG, "start appKey=" + config.appKey + " channel=" + config.channelId);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    /**
     * @param context may be null (a dialog built without an activity)
     */
    public static void onResume(Context context) {
        Log.i(TAG, "resume " + nameOf(context));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + nameOf(context));
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    private static String nameOf(Context context) {
        return null == context ? "null" : context.getClass().getName();
    }
}
