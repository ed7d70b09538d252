/*
 * Carries one request's ad data as public nullable fields with accessors, alongside snake_case
 * string key constants. The only logic runs at construction, where uuid is filled from
 * CursorReader.randomUuid(), and in getIsTriggeredOrDefault, which unboxes isTriggered with a
 * fallback. Fields are declared in several groups between the methods, but they are all plain
 * instance fields. They can be written directly or through setters, and nothing is validated on
 * assignment.
 */
package app.ad.model;

import app.db.cursor.CursorReader;

import java.io.Serializable;

/**
 * 透传的广告数据对象
 */

public class TransmitRequest implements Serializable {

  public static final String RETRY_COUNT_KEY = "retry_count";
  public static final String FREQ_TYPE_KEY = "freq_type";
  public static final String IS_TRIGGERED_KEY = "is_triggered";
  public static final String RESULT_URL_KEY = "result_url";
  public static final String PACKAGE_NAME_KEY = "package_name";
  public static final String DISPLAY_TIME_KEY = "display_time";

  public static final String UUID_KEY = "uuid";
  public static final String TRANSMIT_REQUEST_KEY = "transmit_request";
  public static final String DURATION_KEY = "duration";
  /**
   * AD_ID_KEY here is "ad_id", while Advertisement.AD_ID_KEY is "adid", so the two classes do not
   * share this key spelling.
   */
  public static final String AD_ID_KEY = "ad_id";
  public static final String PLACEMENT_ID_KEY = "placement_id";
  public static final String APP_VERSION_KEY = "app_version";
  public static final String TOTAL_FREQ_KEY = "total_freq";
  public static final String CLOSE_DATE_KEY = "close_date";
  public static final String AD_FROM_KEY = "ad_from";

  public static final String AD_KEY_KEY = "ad_key";
  public static final String AD_POSITION_KEY = "ad_position";
  public static final String AD_SIGN_KEY  = "ad_sign";
  public static final String DAILY_FREQ_KEY = "daily_freq";

  /**
   * Each new instance takes its value from CursorReader.randomUuid() when constructed, before any
   * setter runs. Java deserialization does not rerun this initializer, so a deserialized object
   * keeps the uuid that was written.
   */
  public String uuid = CursorReader.randomUuid();
  public String appVersion;
  public String adKey;
  public Long placementId;
  public Integer retryCount;
  public Integer duration;
  public Long adId;
  public Integer freqType; //freq_type

  public Integer getRetryCount() {
    return retryCount;
  }

  public void setRetryCount(Integer retryCount) {
    this.retryCount = retryCount;
  }

  public Integer getDuration() {
    return duration;
  }

  public Integer getFreqType() {
    return freqType;
  }

  public void setFreqType(Integer freqType) {
    this.freqType = freqType;
  }

  /**
   * setIsTriggeredValue and getIsTriggeredValue are the accessors for isTriggered; under JavaBeans
   * naming they form a property called isTriggeredValue.
   */
  public void setIsTriggeredValue(Integer isTriggered) {
    this.isTriggered = isTriggered;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public void setAdId(Long adId) {
    this.adId = adId;
  }

  /**
   * dailyFreq, totalFreq, closeDate and adFrom have getters and setters but are not printed by
   * toString, so read them through the getters when inspecting an instance.
   */
  public String packageName;
  public Integer isTriggered;
  public String resultUrl;
  public Integer dailyFreq;
  public Integer totalFreq;
  public Long closeDate;
  public Long displayTime;
  public Integer adFrom;


  public Integer getDailyFreq() {
    return dailyFreq;
  }

  public Integer getTotalFreq() {
    return totalFreq;
  }

  public Long getCloseDate() {
    return closeDate;
  }

  public Long getDisplayTime() {
    return displayTime;
  }

  public Integer getAdFrom() {
    return adFrom;
  }

  public void setDailyFreq(Integer dailyFreq) {
    this.dailyFreq = dailyFreq;
  }

  public void setTotalFreq(Integer totalFreq) {
    this.totalFreq = totalFreq;
  }

  public void setCloseDate(Long closeDate) {
    this.closeDate = closeDate;
  }

  public void setDisplayTime(Long displayTime) {
    this.displayTime = displayTime;
  }

  public void setAdFrom(Integer adFrom) {
    this.adFrom = adFrom;
  }

  /**
   * getAdPosition here returns null when adPosition is unset, unlike Advertisement.getAdPosition,
   * which falls back to the splash id.
   */
  public String adSign;
  public Integer adPosition;

  /**
   * appVersion is read through getAppVersionValue but written through setAppVersion, so under
   * JavaBeans naming the two do not form a single property.
   */
  public String getAppVersionValue() {
    return appVersion;
  }

  public Long getAdId() {
    return this.adId;
  }

  public String getResultUrl() {
    return resultUrl;
  }

  public String getAdKey() {
    return adKey;
  }

  public Long getPlacementId() {
    return placementId;
  }

  public Integer getIsTriggeredValue() {
    return isTriggered;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  /**
   * Returns isTriggered unboxed, or defaultValue when it is null; for example, null with
   * defaultValue 0 gives 0, while a stored 1 gives 1 whatever the default.
   */
  public int getIsTriggeredOrDefault(int defaultValue) {
    return isTriggered != null ? isTriggered : defaultValue;
  }

  public void setResultUrl(String resultUrl) {
    this.resultUrl = resultUrl;
  }

  public String getUuid() {
    return uuid;
  }

  /**
   * Replaces the value generated at construction; passing null leaves uuid null, and toString then
   * prints uuid=null.
   */
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Integer getAdPosition() {
    return adPosition;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setAdKey(String adKey) {
    this.adKey = adKey;
  }

  public String getAdSign() {
    return adSign;
  }

  public void setAdSign(String adSign) {
    this.adSign = adSign;
  }

  public void setPlacementId(Long placementId) {
    this.placementId = placementId;
  }

  public void setAdPosition(Integer adPosition) {
    this.adPosition = adPosition;
  }


  @Override
  public String toString() {
    // Prints uuid, appVersion, adKey, placementId, displayTime, retryCount, packageName,
    // isTriggered, resultUrl, duration, adId and adPosition, and leaves out freqType, adSign,
    // dailyFreq, totalFreq, closeDate and adFrom. Only appVersion, adKey and packageName are
    // wrapped in quotes.
    return "TransmitRequest{" +
        "uuid=" + uuid +
        ", appVersion='" + appVersion + '\'' +
        ", adKey='" + adKey + '\'' +
        ", placementId=" + placementId +
        ", displayTime=" + displayTime +
        ", retryCount=" + retryCount +
        ", packageName='" + packageName + '\'' +
        ", isTriggered=" + isTriggered +
        ", resultUrl=" + resultUrl +
        ", duration=" + duration +
        ", adId=" + adId +
        ", adPosition=" + adPosition +
        '}';
  }
}
