/*
 * A DownloadEntry subclass that also implements DownloadEntryParent and describes its own table,
 * "download_test_1", through DownloadTableName and DownloadFieldName so AnnotaionHelper can map
 * it. It declares its own id and title, which hide the inherited fields of those names. setId
 * writes both copies so the inherited hashCode and equals see the same id. Of the interface
 * methods, only getDownloadId and getDownloadUrl read fields; the other getters return null or 0,
 * and the setters ignore their argument.
 */
package com.dalsaria.flames.phrike.entity;

import com.dalsaria.flames.phrike.annotation.DownloadFieldName;
import com.dalsaria.flames.phrike.annotation.DownloadTableName;
import com.dalsaria.flames.phrike.helper.DownloadEntryParent;

import java.io.Serializable;

@DownloadTableName(tableName = "download_test_1")
public class DownloadEntry2 extends DownloadEntry implements Serializable, DownloadEntryParent {
    /**
     * Marked id = true, so AnnotaionHelper stores this column in tableColunmPrimary[0].
     * AnnotaionHelper reads only getDeclaredFields, so this table gets id, title, date,
     * hasComplete and downloadUrl, but not the inherited annotated fields totalLength and
     * isPaused.
     */
    @DownloadFieldName(id = true)
    String id;

    @DownloadFieldName
    String title;
    @DownloadFieldName
    String date;
    @DownloadFieldName
    boolean hasComplete;
    @DownloadFieldName
    String downloadUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        super.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets only this class's title; DownloadEntry.title, the field the ORMLite table stores, stays
     * unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHasComplete() {
        return hasComplete;
    }

    public void setHasComplete(boolean hasComplete) {
        this.hasComplete = hasComplete;
    }

    @Override
    public String toString() {
        return "DownloadEntry2{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", hasComplete=" + hasComplete +
                '}';
    }

    @Override
    public void setDownloadId(String downloadId) {

    }

    /**
     * Returns this class's id, the same value that setId also copies into the parent's id.
     */
    @Override
    public String getDownloadId() {
        return id;
    }

    @Override
    public void setDownloadUrl(String downloadUrl) {

    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void setDownloadReUrl2(String downloadReUrl1) {

    }

    @Override
    public String getDownloadReUrl2() {
        return null;
    }

    @Override
    public void setDownloadReUrl3(String downloadReUrl3) {

    }

    @Override
    public String getDownloadReUrl3() {
        return null;
    }

    @Override
    public void setDownloadUrlUsed(String downloadUrlUsed) {

    }

    @Override
    public String getDownloadUrlUsed() {
        return null;
    }

    @Override
    public long getTotalLength() {
        return 0;
    }

    @Override
    public void setTotalLength(long total) {

    }

    @Override
    public long getCurrentLength() {
        return 0;
    }

    @Override
    public void setCurrentLength(long cur) {

    }

    @Override
    public void setDownloadStatus(DownloadStatus downloadStatus) {

    }

    @Override
    public DownloadStatus getDownloadStatus() {
        return null;
    }

    @Override
    public double getDownloadProgress() {
        return 0;
    }

    @Override
    public void setDownloadProgress(double progress) {

    }

    @Override
    public String getMd5() {
        return null;
    }

    @Override
    public void setMd5(String md5) {

    }

    @Override
    public String getDownloadFilePath() {
        return null;
    }

    @Override
    public void setDownloadFilePath(String filePath) {

    }
}
