package com.zalratec.provider.bll.application.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalratec.provider.bll.application.ProviderApplication;

/**
 * The app's version and the system's, as the requests report them.
 */
public class ProviderApplicationInfo {

    private PackageInfo packageInfo;

    private static class Holder {
        private static ProviderApplicationInfo instance = new ProviderApplicationInfo();
    }

    public static ProviderApplicationInfo getInstance() {
        return Holder.instance;
    }

    private synchronized PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            Context context = ProviderApplication.getInstance().getApplication();
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = new PackageInfo();
            }
        }
        return packageInfo;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }
}
