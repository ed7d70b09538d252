/*
 * Holds the settings for one pushed app ad, covering display data, the target package and its
 * checksum, push identifiers, ordering values, counts, timing and an open date. Every numeric
 * field is a primitive, so any field that was never set reads as zero. The getters and setters
 * only read and write fields, except getDelayMillis, which converts the stored delay.
 */
package app.ad.model;

import java.io.Serializable;

/**
 * 推送广告的发布数据
 */
public class PushAdInfo implements Serializable {

    public static final String PUSH_APP_KEY = "push_app";
    public static final String APID_KEY = "apid";
    public static final String APP_PACKAGE_KEY = "app_package";
    public static final String APP_MD5_KEY = "app_md5";
    public static final String OPENDATE_KEY = "opendate";
    public static final String CLOSEDATE_KEY = "closedate";

    /**
     * Three separate ordering values are kept (rank, priority and sortKey), and this class never
     * compares or combines them.
     */
    public int rank;
    public int priority;
    public String icon; //图标
    public String appName;
    public String pushApp;
    public String pushTag;

    public String pushAppId;
    public String appPackage; //	应用包名
    public String md5; // 应用文件MD5校验值
    public String apiKey;
    public String apid;
    public int duration;
    /**
     * Kept in seconds and exposed only in milliseconds through getDelayMillis.
     */
    public int delaySeconds;
    public int sortKey;
    public int pushCount;
    /**
     * A free-form String kept apart from the numeric openTime; nothing in this class keeps the two
     * in step.
     */
    public String openDate;
    public long openTime; // 开启时间
    public long closeTime; // 关闭时间

    public int getPushCount() {
        return pushCount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public int getPriority() {
        return priority;
    }

    public String getApid() {
        return apid;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * 延迟毫秒单位
     */
    public int getDelayMillis() {
        // Multiplies in int arithmetic, so 5 seconds gives 5000, but any delay above 2147483
        // seconds goes past Integer.MAX_VALUE and wraps around.
        return delaySeconds * 1000;
    }

    public String getPushApp() {
        return pushApp;
    }

    public String getPushTag() {
        return pushTag;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public long getOpenTime() {
        return openTime;
    }

    public int getRank() {
        return rank;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public String getPushAppId() {
        return pushAppId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public void setPushApp(String pushApp) {
        this.pushApp = pushApp;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public String getOpenDate() {
        return openDate;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getMd5() {
        return md5;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
