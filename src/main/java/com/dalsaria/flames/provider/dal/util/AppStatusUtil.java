package com.dalsaria.flames.provider.dal.util;

import android.content.pm.PackageInfo;

import com.dalsaria.flames.provider.bll.application.info.AppInfoUtil;
import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;

public class AppStatusUtil {

    public static boolean isAppInstalled(String packageName) {
        return packageName != null && AppInfoUtil.getPackageInfo(packageName) != null;
    }

    /**
     * update when the installed version is older than versionCode; unknown when the package can't be asked.
     */
    public static AppDownloadComb.AppStatus getAppStatus(String packageName, int versionCode) {
        try {
            PackageInfo info = AppInfoUtil.getPackageInfo(packageName);
            if (info == null) {
                return AppDownloadComb.AppStatus.notInstalled;
            }
            return info.versionCode < versionCode ? AppDownloadComb.AppStatus.update : AppDownloadComb.AppStatus.installed;
        } catch (RuntimeException e) {
            return AppDownloadComb.AppStatus.unknown;
        }
    }
}
