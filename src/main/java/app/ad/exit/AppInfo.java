/*
 * Serializable record of an app that an ad or recommendation promotes: identity, display text,
 * icon, download locations and the DownloadState used to launch it. Other classes read the package
 * name for install checks and broadcasts, the state for routing, the description for toasts and
 * the download id to delete finished downloads. Equality depends on the package name alone.
 */
package app.ad.exit;

import android.graphics.Bitmap;

import java.io.Serializable;

import sdk.ad.core.util.router.DownloadState;

public class AppInfo implements Serializable {
    public Bitmap icon;
    public String appId;
    public String name;
    public String version;
    public String fileName;
    public String description;
    public String title;
    public String category;
    public String packageName;
    public String downloadPath;
    /**
     * The state IntentRouter.dispatchIntent receives when the app is already installed.
     */
    public DownloadState state;
    public String iconUrl;
    public String downloadUrl;
    public String apkPath;
    /**
     * Key RecommendView uses to delete the download entry once the package installs.
     */
    public String downloadId;
    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getPackageName() {
        return packageName;
    }

    public DownloadState getState() {
        return state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadId() {
        return downloadId;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        else{
            AppInfo data = (AppInfo) obj;
            // Two entries with package "a.b" are equal even if every other field differs.
            if(this.packageName.equals(data.getPackageName()))
                return true;
            return false;
        }

    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
