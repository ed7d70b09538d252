package com.dalsaria.flames.provider.dal.util;

import android.content.Context;
import android.content.Intent;

import com.dalsaria.flames.ui.util.AndroidUtil;

import java.io.File;

public class AppUtil {

    public static void install(Context context, String apkPath) {
        AndroidUtil.install(context, new File(apkPath), null, false);
    }

    /**
     * Starts the app's launcher screen, the TV one when it has no other; nothing when it has none.
     */
    public static void runApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        }
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
