/*
 * Persists one download's state as an ORMLite row in table "downloadentry", keyed by id. Callers
 * build it with either constructor, then the download code updates the public counters, status and
 * flags in place. reset() returns it to a fresh start and deletes its file on disk. Identity rests
 * only on id, since equals and hashCode both derive from it, so id must be set before the entry
 * goes into a hash-based collection.
 */
package com.dalsaria.flames.phrike.entity;

import com.dalsaria.flames.phrike.annotation.DownloadFieldName;
import com.dalsaria.flames.phrike.config.DownloadConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;

@DatabaseTable(tableName = "downloadentry")
public class DownloadEntry implements Serializable, Cloneable {

    public DownloadEntry() {

    }

    /**
     * The ad SDK's order: name becomes the title, md5 md5v and size totalLength.
     */
    public DownloadEntry(String id, String url, String name, String icon, String packName, int size, String md5
            , String url2, String url3) {
        // Delegates with versionName and versionCode left null, and url becomes url1.
        this(id, url, packName, md5, size, url2, url3, name, icon, null, null);
    }

    /**
     * md5v and totalSize land in md5v and totalLength.
     */
    public DownloadEntry(String id, String url1, String packName, String md5v, int totalSize
            , String url2, String url3, String title, String icon, String versionName, String versionCode) {
        this.id = id;
        this.url1 = url1;
        this.packName = packName;
        this.url2 = url2;
        this.url3 = url3;
        this.md5v = md5v;
        this.title = title;
        this.totalLength = totalSize;
        this.icon = icon;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /**
     * Primary key of the row; it is also the only input to hashCode and the key DownloadConfig
     * uses to find the download file.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String url1;

    @DatabaseField
    public String tempUrl;

    @DatabaseField
    public String url2;

    @DatabaseField
    public String url3;

    @DatabaseField
    public int currentLength = 0;

    @DatabaseField
    @DownloadFieldName
    public int totalLength = 0;

    @DatabaseField
    public int streamLength;

    @DatabaseField
    public DownloadStatus status = DownloadStatus.idle;

    @DatabaseField
    public boolean isSupportRange;

    @DatabaseField
    public double progress;

    @DatabaseField
    public String packName;

    @DatabaseField
    @DownloadFieldName
    public boolean isPaused = false;

    @DatabaseField
    public boolean isCancelled = false;

    @DatabaseField
    public String md5v;

    @DatabaseField
    public String title;

    @DatabaseField
    public String icon;

    @DatabaseField
    public int tryTimes;

    @DatabaseField
    public String extraInfo;

    @DatabaseField
    public String versionName;

    @DatabaseField
    public String versionCode;

    @DatabaseField
    public String filePath;

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Clears the written byte count, the pause and cancel flags and the stored path, then deletes
     * the file DownloadConfig maps to this id, so the next run starts from byte zero; status,
     * totalLength, progress and tryTimes keep their values.
     */
    public void reset() {
        this.currentLength = 0;
        this.isPaused = false;
        this.isCancelled = false;
        this.filePath = "";

        File downloadFile = DownloadConfig.getConfig().getDownloadFile(id);
        // Deletion is skipped when the config gives no file or the file was never created.
        if (downloadFile != null && downloadFile.exists()) {
            downloadFile.delete();
        }
    }


    /**
     * Covers the URL, length, status and flag fields; title, icon, versions, extraInfo, filePath
     * and isCancelled are left out.
     */
    @Override
    public String toString() {
        return "DownloadEntry{" +
                "id='" + id + '\'' +
                ", url1='" + url1 + '\'' +
                ", url2='" + url2 + '\'' +
                ", url3='" + url3 + '\'' +
                ", tempUrl='" + tempUrl + '\'' +
                ", currentLength=" + currentLength +
                ", totalLength=" + totalLength +
                ", streamLength=" + streamLength +
                ", status=" + status +
                ", isSupportRange=" + isSupportRange +
                ", progress=" + progress +
                ", packName='" + packName + '\'' +
                ", isPaused=" + isPaused +
                ", md5v='" + md5v + '\'' +
                ", tryTimes=" + tryTimes +
                '}';
    }

    /**
     * Compares hash codes only, so two objects that both have id "a" are equal whatever their
     * progress or status.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj.hashCode() == hashCode()) {
            return true;
        }
        return false;
    }

    /**
     * Throws NullPointerException when id is null, which is the state the no-argument constructor
     * leaves it in.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Object.clone makes a shallow copy of every field; the class declares Cloneable, so the call
     * does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
