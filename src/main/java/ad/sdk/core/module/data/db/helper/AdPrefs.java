/*
 * Reads and writes the SDK's flags in a private SharedPreferences file named "dbfile", each call
 * fetching the application context from the SDK manager. It covers the SDK on/off switch with its
 * expiry time, one-time and once-per-day upload markers, a SQL request flag, and the "internal"
 * flag that DatabaseContext uses to keep the database in the app's own storage. Day markers store
 * TimeSource.getToday() and match only when the stored value equals today's. All writes use apply,
 * so they are asynchronous.
 */
package ad.sdk.core.module.data.db.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.util.device.TimeSource;

public final class AdPrefs {

    public static final String PREFS_NAME = "dbfile";

    public static final String KEY_REQUEST_SQL = "isRequsetSql";
    public static final String KEY_APP_INFO_DATE = "isUplodaAppInfoForToday";
    public static final String KEY_INTERNAL = "isInternal";
    public static final String KEY_SDK_SWITCH_STATUS = "sdkSwitchStatus";
    public static final String KEY_SDK_SWITCH_TIME = "sdkSwitchTimeStamp";
    public static final String KEY_TERMINAL_INFO_UPLOADED = "isUplodaIterminalInfo";
    public static final String KEY_DEVICE_INFO_UPLOADED = "isUploadDeviceInfos";
    public static final String KEY_TERMINAL_INFO_DATE = "isUplodatierminalInfoForToday";

    /**
     * A missing status reads as 0, so the SDK counts as switched off until a nonzero status is
     * saved.
     */
    public static boolean isSdkSwitchOff() {
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        Integer isOpen = settings.getInt(KEY_SDK_SWITCH_STATUS, 0);
        return isOpen == 0;
    }

    /**
     * The stored value is compared with System.currentTimeMillis(), so it must be in milliseconds;
     * with nothing saved the default 0 makes the switch always expired.
     */
    public static boolean isSdkSwitchExpired() {
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        Long timeStamp = settings.getLong(KEY_SDK_SWITCH_TIME, 0);
        return System.currentTimeMillis() > timeStamp;
    }

    /**
     * Does nothing if either value is null, so a partial update never happens. The two fields are
     * committed by separate apply calls.
     */
    public static void saveSdkSwitch(Long timeStamp, Integer status) {
        if (timeStamp == null || status == null) {
            return;
        }
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putLong(KEY_SDK_SWITCH_TIME, timeStamp).apply();
        settings.edit().putInt(KEY_SDK_SWITCH_STATUS, status).apply();
    }

    public static void markTerminalInfoUploaded() {
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(KEY_TERMINAL_INFO_UPLOADED, true).apply();
    }

    public static boolean isTerminalInfoUploaded() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(KEY_TERMINAL_INFO_UPLOADED, false);
    }

    public static void markTerminalInfoUploadedToday() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        long today = TimeSource.getToday();
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        preferences.edit().putLong(KEY_TERMINAL_INFO_DATE, today).apply();
    }

    /**
     * True only if the stored day equals TimeSource.getToday(); the default 0 matches only if
     * getToday itself returns 0.
     */
    public static boolean isTerminalInfoUploadedToday() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        long today = TimeSource.getToday();
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        long isUploaded = preferences.getLong(KEY_TERMINAL_INFO_DATE, 0L);
        return today == isUploaded;
    }

    public static void markDeviceInfoUploaded() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(KEY_DEVICE_INFO_UPLOADED, true).apply();
    }

    public static boolean isDeviceInfoUploaded() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(KEY_DEVICE_INFO_UPLOADED, false);
    }

    /**
     * Same day-equality check as isTerminalInfoUploadedToday, on its own key.
     */
    public static boolean isAppInfoUploadedToday() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        long today = TimeSource.getToday();
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        long isUploaded = preferences.getLong(KEY_APP_INFO_DATE, 0L);
        return today == isUploaded;
    }

    public static void markAppInfoUploadedToday() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        long today = TimeSource.getToday();
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        preferences.edit().putLong(KEY_APP_INFO_DATE, today).apply();
    }

    public static void setRequestSql(boolean isRequsetSql) {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(KEY_REQUEST_SQL, isRequsetSql).apply();
    }

    public static boolean isRequestSql() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(KEY_REQUEST_SQL, false);
    }

    /**
     * Returns false when no context is available, so DatabaseContext then tries external storage.
     */
    public static boolean isInternal() {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();

        if (mContext == null) {
            return false;
        }
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(KEY_INTERNAL, false);
    }

    /**
     * Once set to true by DatabaseContext, this is never cleared by the shown code, so later
     * openings stay in internal storage.
     */
    @SuppressLint("ApplySharedPref")
    public static void setInternal(boolean isInternal) {
        Context mContext = DalsariaAdManager.getInstance().getApplicationContext();
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(KEY_INTERNAL, isInternal).apply();
    }
}
