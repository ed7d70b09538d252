/*
 * Derives a display state for one app from its install status, its install flags and its current
 * DownloadEntry. The constructor and the setters for the entry and the flags each rerun
 * callAppStatusChanged. That method decides first on AppStatus and the flags, and when no flag
 * applies it falls through to callAppDownloadStatus to map the download status. The result is an
 * EmAppStatusType plus optional per-instance text that getAppStatusStr prefers over the type's
 * shared text.
 */
package com.dalsaria.flames.provider.bll.interactor.comb.appcomb;

import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.provider.dal.util.AppStatusUtil;

import java.io.Serializable;

/**
 * 下载进度的跟踪 和 状态的判断
 */
public class AppDownloadComb implements Serializable {

    //整个app的状态  app状态
    public AppStatus appStatus = AppStatus.unknown;
    //app下载时的状态
    DownloadEntry appEntity;
    private String packageName; //应用包的名字
    private int appCode;
    boolean isInstalling;
    /**
     * Has no setter; a direct write to it, as to the other package-private fields, takes effect
     * only when a setter next reruns callAppStatusChanged.
     */
    boolean isUninstalling;
    private boolean isInstallWaiting;
    EmAppStatusType emAppStatusType = EmAppStatusType.IDEL; //APP状态
    //当前实例的状态文字，为空时使用 emAppStatusType.text
    private transient String appStatusText;

    /**
     * appStatus is read before the fields are stored. With no entry and all flags false, installed
     * yields INSTALLED_RUN; notInstalled and update reach callAppDownloadStatus(null), and unknown
     * matches no case, so those keep IDEL.
     */
    public AppDownloadComb(String packageName, int appCode) {
        //初始化app状态 ， 是否需要更新 ，是否是已经安装
        appStatus = AppStatusUtil.getAppStatus(packageName,appCode);
        this.packageName = packageName;
        this.appCode = appCode;
        callAppStatusChanged();
    }

    public DownloadEntry getAppEntity() {
        return appEntity;
    }

    //更新数据
    public void setAppEntity(DownloadEntry appEntity) {
        this.appEntity = appEntity;
        callAppStatusChanged();
    }

    public void setInstalling(boolean installing) {
        isInstalling = installing;
        callAppStatusChanged();
    }

    public void setInstallWaiting(boolean installWaiting) {
        isInstallWaiting = installWaiting;
        callAppStatusChanged();
    }

    public void setEmAppStatusType(EmAppStatusType emAppStatusType) {
        this.emAppStatusType = emAppStatusType;
        // Clears any progress text so that a non-downloading state never shows a stale percentage.
        this.appStatusText = null;
    }

    /**
     * The formatted text is kept on this instance, so each item shows its own progress.
     */
    public void setEmAppStatusType(EmAppStatusType emAppStatusType, String formatText) {
        this.emAppStatusType = emAppStatusType;
        this.appStatusText = formatText;
    }

    /**
     * Falls back to emAppStatusType.text whenever no formatted text is set, including after Java
     * deserialization, because appStatusText is transient.
     */
    public String getAppStatusStr() {
        return appStatusText != null ? appStatusText : emAppStatusType.text;
    }

    public EmAppStatusType getEmAppStatusType() {
        return emAppStatusType;
    }

    private void callAppStatusChanged() {
        // AppStatus.unknown has no case, so the current display state is left unchanged.
        switch (appStatus) {
            case installed: //已安装
                if (isUninstalling) {
                    setEmAppStatusType(EmAppStatusType.UNINSTALLING);
                } else {
                    setEmAppStatusType(EmAppStatusType.INSTALLED_RUN);
                }
                break;
            case update: //更新

                // For an update the order is installing, then waiting to install, then
                // uninstalling, then the download state; notInstalled checks the same order but
                // without uninstalling.
                if (isInstalling) {
                    setEmAppStatusType(EmAppStatusType.INSTALLING);
                } else if (isInstallWaiting) {
                    setEmAppStatusType(EmAppStatusType.INSTALL_WAITING);
                } else if (isUninstalling) {
                    setEmAppStatusType(EmAppStatusType.UNINSTALLING);
                } else {
                    callAppDownloadStatus(appEntity);
                }
                break;
            case notInstalled: // 未安装
                if (isInstalling) {
                    setEmAppStatusType(EmAppStatusType.INSTALLING);
                } else if (isInstallWaiting) {
                    setEmAppStatusType(EmAppStatusType.INSTALL_WAITING);
                } else {
                    callAppDownloadStatus(appEntity);
                }
                break;
        }

    }

    private void callAppDownloadStatus(DownloadEntry phrikeDownloadEntity) {
        // A null entry changes nothing, so the previous display state stays in place.
        if (phrikeDownloadEntity != null) {
            switch (phrikeDownloadEntity.status) {
                case start:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_START);
                    break;
                case idle:
                    // An idle entry for an app that needs updating shows the update state rather
                    // than a plain idle download.
                    if (appStatus == AppStatus.update) {
                        setEmAppStatusType(EmAppStatusType.INSTALLED_UPDATE);
                    } else {
                        setEmAppStatusType(EmAppStatusType.DOWNLOAD_IDEL);
                    }
                    break;
                case waiting:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_WAITING);//等待中
                    break;
                case connecting:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_CONNECTING); //连接中
                    break;
                case downloading:
                    //更新进度
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_DOWNLOADING, String.format(downloadProgressFormat(), phrikeDownloadEntity.progress, "%"));
                    break;
                case paused:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_PAUSED);  //暂停
                    break;
                case pauseding:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_PAUSING);  //暂停中
                    break;
                case resumed:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_RESUMED);  //已恢复
                    break;
                case cancelled:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_CANCELLED); //已取消
                    break;
                case completed: //下载完成
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_COMPLETED); //下载完成
                    break;
                case error:
                    setEmAppStatusType(EmAppStatusType.DOWNLOAD_ERROR); //下载错误
                    break;
                default:
                    setEmAppStatusType(EmAppStatusType.UNKNOW); //下载未知错误
                    break;
            }
        }
    }

    /**
     * 进度显示
     */
    public String downloadProgressFormat() {
        return "%.2f%s";
    }

    public int getDownloadProgress() {
        // Casting truncates toward zero for display, e.g. 42.99 becomes 42; the result is 0 when
        // no entry has been set.
        return appEntity == null ? 0 : (int) appEntity.progress;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    @Override
    public String toString() {
        // Shows only the entry and the display type, not the package name, the code or the flags.
        return "AppDownloadComb{" +
                "appEntity=" + appEntity +
                ", emAppStatusType=" + emAppStatusType +
                '}';
    }

    /**
     * Set from AppStatusUtil in the constructor; no method in this class reassigns it afterwards.
     */
    public enum AppStatus {
        notInstalled, //未安装
        update, // 需要更新，需要更新算得上是未安装状态
        installed, //已经安装
        unknown // 未知
    }
}
