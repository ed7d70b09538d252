package com.dalsaria.flames.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AndroidUtil {

    /**
     * Hands the APK to the system installer, through the manifest's FileProvider from Android 7 on. A silent
     * install needs system rights, so silent and packageName change nothing.
     */
    public static void install(Context context, File apk, String packageName, boolean silent) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".flames.fileprovider", apk)
                : Uri.fromFile(apk);
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
