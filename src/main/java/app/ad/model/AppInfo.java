/*
 * Carries an app icon, the icon's md5 checksum and a package name for use inside an AdPlacement.
 */
package app.ad.model;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.io.Serializable;

/**
 * 应用信息：AppInfo 是 AdPlacement 的一个字段
 */
public class AppInfo implements Serializable {

    public static final String APP_ICON_MD5_KEY = "app_icon_md5";
    public static final String FROM_PACKAGE_NAME_KEY = "from_package_name";
    public static final String APP_ICON_KEY = "app_icon";
    public static final String APP_ICON_URL_KEY = "app_icon_url";

    public String appIcon;
    public String appIconMd5;//icon图标的md5校验码
    /**
     * The initializer calls the ad manager's getInstance() each time an AppInfo is constructed, so
     * that singleton must be usable at that point. setPackageName can replace this default
     * afterwards.
     */
    public String packageName = DalsariaAdManager.getInstance().getPackageName();

    public String getAppIconMd5() {
        return appIconMd5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }


    public void setAppIconMd5(String appIconMd5) {
        this.appIconMd5 = appIconMd5;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
