/*
 * Holds one ad's media record, made up of identifiers, media and conversion URLs with their
 * checksums, type, content text, file length and close timestamp, plus string key constants that
 * name these values. The no-arg constructor gives each instance a random uuid from CursorReader.
 * The adId constructor leaves uuid null until setUuid is called. Callers fill the other fields
 * through setters or the public fields and read them back through getters, two of which convert
 * missing values as noted below.
 */
package app.ad.model;

import app.db.cursor.CursorReader;
import java.io.Serializable;

public class AdContent implements Serializable {

    public static final String UUID_KEY = "uuid";
    public static final String ADID_KEY = "adid";
    public static final String AD_MEDIA_URL_KEY = "ad_media_url";
    public static final String MD5_KEY = "md5";
    public static final String FILE_MD5_KEY = "file_md5";


    public static final String AD_TYPE_KEY = "ad_type";
    public static final String CLOSETIME_KEY = "closetime";
    public static final String CONVERURL_KEY = "converurl";
    public static final String CONVERMD5_KEY = "convermd5";
    public static final String M3U8URL_KEY = "m3u8url";
    public static final String AD_CONTENT_KEY = "ad_content";
    public static final String MATERIALBYTE_KEY = "materialbyte";

    public String uuid;
    public Long adId;
    public String adMediaUrl;
    public String md5;
    public Integer fileLength; //文件长度
    public Integer adType; //广告类型
    public String converUrl;
    public String converMd5;
    public String m3u8Url;
    public String adContent;
    public Long closeTime; //广告的关闭时间戳

    /**
     * Gives each instance its own random identifier up front, which setUuid can later replace.
     */
    public AdContent() {
        uuid = CursorReader.randomUuid();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAdContent() {
        return adContent;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public Long getAdId() {
        return adId;
    }

    public String getMd5() {
        return md5;
    }

    public Integer getAdType() {
        return adType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAdMediaUrl() {
        return adMediaUrl;
    }

    /**
     * Returns a primitive long by unboxing closeTime, so closeTime must be set before this is
     * called, because unboxing a null throws NullPointerException here.
     */
    public long getCloseTime() {
        return closeTime;
    }

    public String getConverMd5() {
        return converMd5;
    }

    @Override
    public String toString() {
        return "AdContent{" +
                "uuid=" + uuid +
                ", adId=" + adId +
                ", adMediaUrl='" + adMediaUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", fileLength='" + fileLength + '\'' +
                ", adType=" + adType +
                ", converurl=" + converUrl +
                ", convermd5=" + converMd5 +
                ", m3u8url=" + m3u8Url +
                ", closetime=" + closeTime +
                '}';
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * A null length is reported as -1: an unset field gives -1, while setFileLength(2048) makes
     * this return 2048.
     */
    public Integer getFileLength() {
        return fileLength == null ? -1 : fileLength;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setConverUrl(String converUrl) {
        this.converUrl = converUrl;
    }

    public void setConverMd5(String converMd5) {
        this.converMd5 = converMd5;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getConverUrl() {
        return converUrl;
    }

    /**
     * Unlike the no-arg constructor, this one does not call CursorReader.randomUuid(), so uuid
     * stays null.
     */
    public AdContent(Long adId) {
        this.adId = adId;
    }

    public void setAdMediaUrl(String adMediaUrl) {
        this.adMediaUrl = adMediaUrl;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setFileLength(Integer fileLength) {
        this.fileLength = fileLength;
    }
}
