/*
 * Holds one app record, stored as a row of the App table keyed by package name. Every column field
 * is a boxed type, so a value missing from the database reads back as null. The getters replace
 * null with defaults: -1 for version codes, STATUS_UNKNOWN for status, false for the ignore flag
 * and 0 for used time. setStatus derives the install state from the local and server version
 * codes, so those need their values set before the call for the result to reflect them.
 */
package com.zalratec.provider.dal.db.model;

import com.dalsaria.xlog.XLog;
import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

@Table
public class App implements Serializable {

    @Column(name = "local_version_code")
    Integer localVersionCode;
    //服务器下载版本号
    @Column(name = "server_version_code")
    Integer serverVersionCode;
    @Column(name = "latest_version_code")
    Integer latestVersionCode;

    /**
     * Status codes kept in the status column; STATUS_UNKNOWN is what getStatus reports while the
     * column is null.
     */
    public static final int STATUS_INSTALLED = 0;
    public static final int STATUS_UPDATE = 1; //已安装未升级
    public static final int STATUS_UNINSTALLED = 2;
    public static final int STATUS_UNKNOWN = 3;

    /**
     * Returned by the version-code getters when the field is null, which makes an unknown version
     * compare lower than any real non-negative code.
     */
    public static final int DEFAULT_CODE = -1;

    public Integer getLocalVersionCode() {
        return localVersionCode==null?DEFAULT_CODE:localVersionCode;
    }

    public void setLocalVersionCode(Integer localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public Integer getServerVersionCode() {
        return serverVersionCode==null?DEFAULT_CODE:serverVersionCode;
    }

    public void setServerVersionCode(Integer serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode==null?DEFAULT_CODE:latestVersionCode;
    }

    public void setLatestVersionCode(Integer latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }



    public Integer getStatus() {
        return status==null?STATUS_UNKNOWN:status;
    }

    /**
     * Both version codes pass through the -1 default. With local 3 and server 5, an installed app
     * becomes STATUS_UPDATE. With both unknown, -1 is not below -1, so it counts as
     * STATUS_INSTALLED. When the app is not installed, the codes are ignored and the status is
     * STATUS_UNINSTALLED. latestVersionCode plays no part in this.
     */
    public void setStatus(boolean isInstall) {

        if (isInstall && getLocalVersionCode() < getServerVersionCode()) {
            status = STATUS_UPDATE;
            //服务器返回的忽略升级接口无法返回,查询本地为null则为初始化值
            if (isIgnoreUpdate == null) {
                XLog.d("yl",getClass().getName()+"-------setStatus------"+getPackageName());
                // Only a null flag is replaced, so an ignore choice already stored survives a
                // status refresh, while a new row ends up with 0 rather than NULL in
                // is_ignore_update.
                setIgnore(false);
            }
        } else if (isInstall && getLocalVersionCode() >= getServerVersionCode()) {
            status = STATUS_INSTALLED;
        } else if (!isInstall){
            status = STATUS_UNINSTALLED;
        }
    }

    @Column
    Integer status;

    /**
     * The primary key; App_RORM binds it on its own in bindPkArgs and leaves it out of the update
     * values.
     */
    @Column(name = "package_name",primaryKey = true)
    String packageName;

    @Column(name = "update_time")
    String updateTime;

    @Column(name = "size")
    Long size;

    @Column(name = "is_ignore_update")
    Boolean isIgnoreUpdate;

    @Column(name = "used_time")
    Long usedTime;

    /**
     * Unlike the other getters, this one returns null when the size is unknown.
     */
    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * A null flag, as for an app never marked either way, reads as not ignored.
     */
    public Boolean getUpdateIgnore() {
        return isIgnoreUpdate==null?false:isIgnoreUpdate;
    }

    public void setIgnore(Boolean ignore) {
        isIgnoreUpdate = ignore;
    }



    public static int getStatusInstalled() {
        return STATUS_INSTALLED;
    }

    /**
     * A null used time reads as 0.
     */
    public Long getUsedTime() {
        return usedTime == null ? 0L : usedTime;
    }

    public void setUsedTime(Long usedTime) {
        this.usedTime = usedTime;
    }

    @Override
    public String toString() {
        return "App{" +
                "localVersionCode=" + localVersionCode +
                ", serverVersionCode=" + serverVersionCode +
                ", latestVersionCode=" + latestVersionCode +
                ", status=" + status +
                ", packageName='" + packageName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", size=" + size +
                ", isIgnoreUpdate=" + isIgnoreUpdate +
                ", usedTime=" + usedTime +
                '}';
    }
}
