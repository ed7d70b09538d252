package com.pridatra.reader.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pridatra.reader.application.PandaReaderApplication;

public class AndroidUtil {

    /**
     * The application's meta-data value as text (numbers too), or null when it is not there.
     */
    public static String getMetaValue(String key) {
        PandaReaderApplication app = PandaReaderApplication.instance;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
