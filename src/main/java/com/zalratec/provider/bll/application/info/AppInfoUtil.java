package com.zalratec.provider.bll.application.info;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    /** Null where the device has none or does not let the app read it. */
    @SuppressWarnings("deprecation")
    public static String getDeviceIMEI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
