package com.pridatra.reader.util;

import android.content.Context;

import app.util.device.DeviceIdentifier;

public class DeviceUtil {

    /**
     * The same hardware id that the start hands to the message centre.
     */
    public static String generateDeviceId(Context context) {
        return DeviceIdentifier.getHardwareId(context);
    }
}
