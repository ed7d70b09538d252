/*
 * Holds one advertisement's settings as public, nullable boxed fields, each reachable directly or
 * through plain accessors, next to a set of snake_case string key constants. Several getters named
 * OrDefault unbox a field and substitute the caller's fallback when it is null. getAdPosition
 * supplies the splash position's id on its own when the field is unset. Setters only assign, so no
 * value is checked or normalised on the way in.
 */
package app.ad.model;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import app.ad.exit.AppInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 广告实体类
 */
public class Advertisement implements Serializable {
    /**
     * None of these key constants is read inside this class; their string values matter only to
     * the code that uses them.
     */
    public static final String SKIP_TIME_KEY = "skip_time";

    public static final String SETTLEMENT_KEY = "settlement";
    public static final String SECONDS_KEY = "seconds";
    public static final String CLICK_PARAMS_KEY = "click_params";
    public static final String IS_SHOW_AD_KEY = "is_show_ad";
    public static final String CLICKABLE_KEY = "clickable";
    public static final String CLOSE_DATE_KEY = "close_date";
    public static final String OPEN_DATE_KEY = "open_date";
    public static final String AD_AD_KEY = "ad_type";
    public static final String URL_KEY = "url";
    public static final String AD_AD_SOURCE_KEY = "ad_from";
    public static final String AD_POSITION_KEY = "ad_position";
    public static final String IS_FULLSCREEN_KEY = "is_fullscreen";
    public static final String AD_ID_KEY = "adid";
    public static final String ADVERTISEMENT_KEY = "advertisement";


    /**
     * Each field is boxed, so null means not set; the OrDefault getters and isClickable are the
     * accessors that turn null into a caller-chosen value.
     */
    public Long openDate;
    public Long closeDate;
    public Integer showAd;
    public String settlement;
    public Integer clickable;
    public Long adId;
    public Integer adType;
    /**
     * weight has no getter or setter; it can only be written directly, and toString is the only
     * place in this class that reads it.
     */
    public Integer weight;
    public Integer seconds;
    public String clickParams;
    public Integer adFrom;
    public Integer skipTime;
    public String url;
    /**
     * Serializing an Advertisement also writes contents, appData and appEntity, so when they are
     * non-null, AdContent and AppInfo must be Serializable or writeObject throws
     * NotSerializableException. The list setters keep the caller's list reference, so later
     * changes to that list show up here.
     */
    public List<AdContent> contents;
    public Integer adPosition;
    public Integer isFullscreen;
    public List<AppInfo> appData;
    public AppInfo appEntity;

    public Long getOpenDate() {
        return openDate;
    }

    /**
     * Returns openDate unboxed, or defaultv when it is null; for example, a null openDate with
     * defaultv 0 gives 0, while a stored 1500 gives 1500 whatever defaultv is.
     */
    public long getOpenDateOrDefault(long defaultv) {
        return openDate != null ? openDate : defaultv;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public Long getCloseDate() {
        return closeDate;
    }

    public long getCloseDateOrDefault(long defaultv) {
        return closeDate != null ? closeDate : defaultv;
    }

    public void setCloseDate(Long closeDate) {
        this.closeDate = closeDate;
    }

    public int getShowAdOrDefault(int defaultv) {
        return showAd != null ? showAd : defaultv;
    }

    public Integer getShowAd() {
        return showAd;
    }

    public void setShowAd(Integer showAd) {
        this.showAd = showAd;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public Integer getClickable() {
        return clickable;
    }

    /**
     * clickable 不为空时，大于 0 返回 true，否则返回 false；为空时返回默认值 defaultValue
     */
    public boolean isClickable(boolean defaultValue) {
        // Any positive value counts as clickable, and zero or negative does not. For example, 2
        // gives true, 0 or -1 gives false, and null gives defaultValue.
        if (clickable != null) {
            return clickable <= 0 ? false : true;
        }
        return defaultValue;
    }

    public void setClickable(Integer clickable) {
        this.clickable = clickable;
    }

    /**
     * Under JavaBeans naming these two accessors form a property called adIdValue, not adId.
     */
    public Long getAdIdValue() {
        return adId;
    }

    public void setAdIdValue(Long adId) {
        this.adId = adId;
    }

    public Integer getAdType() {
        return adType;
    }

    public int getAdTypeOrDefault(int defaultv) {
        return adType != null ? adType : defaultv;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public int getSecondsOrDefault(int defaultv) {
        return seconds != null ? seconds : defaultv;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public String getClickParams() {
        return clickParams;
    }

    public void setClickParams(String clickParams) {
        this.clickParams = clickParams;
    }

    /**
     * adFrom has no OrDefault variant, so callers get null when it is unset and must check before
     * unboxing.
     */
    public Integer getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(Integer adFrom) {
        this.adFrom = adFrom;
    }

    public int getSkipTimeOrDefault(int defaultv) {
        return skipTime != null ? skipTime : defaultv;
    }

    public Integer getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(Integer skipTime) {
        this.skipTime = skipTime;
    }

    public String getUrl() {
        return url;
    }

    public List<AdContent> getContents() {
        return contents;
    }

    public void setContents(List<AdContent> contents) {
        this.contents = contents;
    }

    /**
     * Never returns the raw null: an unset adPosition yields AdPosition.SPLASH.getId(), so through
     * this getter an unset position looks the same as an explicit splash id. toString prints the
     * raw field and can still show null.
     */
    public Integer getAdPosition() {
        return (this.adPosition == null) ? AdPosition.SPLASH.getId() : adPosition;
    }

    public void setAdPosition(Integer adPosition) {
        this.adPosition = adPosition;
    }

    public Integer getIsFullscreen() {
        return isFullscreen;
    }

    public void setIsFullscreen(Integer isFullscreen) {
        this.isFullscreen = isFullscreen;
    }

    public AppInfo getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(AppInfo appEntity) {
        this.appEntity = appEntity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints every instance field, including weight and appData. Strings are wrapped in single
        // quotes, so a null url prints as 'null', and contents, appEntity and appData print
        // through their own toString.
        return "Advertisement{" +
                "adId=" + adId +
                ", adType=" + adType +
                ", settlement='" + settlement + '\'' +
                ", contents=" + contents +
                ", seconds=" + seconds +
                ", openDate=" + openDate +
                ", closeDate=" + closeDate +
                ", clickable=" + clickable +
                ", weight=" + weight +
                ", clickParams='" + clickParams + '\'' +
                ", showAd=" + showAd +
                ", adFrom=" + adFrom +
                ", skipTime=" + skipTime +
                ", url='" + url + '\'' +
                ", adPosition=" + adPosition +
                ", isFullscreen=" + isFullscreen +
                ", appEntity=" + appEntity +
                ", appData=" + appData +
                '}';
    }

    public List<AppInfo> getAppData() {
        return appData;
    }

    public void setAppData(List<AppInfo> appData) {
        this.appData = appData;
    }
}
