/*
 * Holds the frequency-control settings for one ad, made up of daily and total limits, counters of
 * how often it has run today and overall, the timestamp the daily count belongs to, and a scope
 * that maps to a package name. Every setting is a nullable wrapper, so the OrDefault getters let
 * callers read them as primitives with a fallback instead of unboxing null. setFreqScope keeps
 * scopePackageName in step with freqScope through ScopeResolver, the same resolver AdPlacement
 * uses.
 */
package app.ad.model;

import ad.sdk.core.module.data.db.helper.ScopeResolver;
import java.io.Serializable;

/**
 * 广告频次控制，该对象是 AdPlacement 对象的属性
 */
public class FreqControl implements Serializable {

    public static final String FREQ_CONTROL_KEY = "freq_control";
    public static final String TOTAL_FREQ_COUNT_KEY = "total_freq_count";
    public static final String ADID_KEY = "adid";
    public static final String SCOPE_PACKAGE_NAME_KEY = "scope_package_name";
    public static final String DAILY_FREQ_TIME_KEY = "daily_freq_time";
    public static final String FREQ_SCOPE_KEY = "freq_scope";
    public static final String DAILY_FREQ_KEY = "daily_freq";
    public static final String TOTAL_FREQ_KEY = "total_freq";
    public static final String DAILY_FREQ_COUNT_KEY = "daily_freq_count";

    public Long adId;

    public String scopePackageName;

    public Integer freqScope;

    public Integer dailyFreq;

    public Integer totalFreq;

    /**
     * 当天频次计数。
     */
    public Integer dailyFreqCount;

    /**
     * 总频次计数。
     */
    public Integer totalFreqCount;

    /**
     * 日频次计数的时间戳。
     */
    public Long dailyFreqTime;

    /**
     * Falls back to the caller's value when no count is stored: getDailyFreqCountOrDefault(0)
     * returns 0 for null and returns 4 once the count is 4.
     */
    public int getDailyFreqCountOrDefault(int defaultValue) {
        return dailyFreqCount != null ? dailyFreqCount : defaultValue;
    }

    public Integer getDailyFreqCount() {
        return dailyFreqCount;
    }

    public int getTotalFreqCountOrDefault(int defaultValue) {
        return totalFreqCount != null ? totalFreqCount : defaultValue;
    }

    public Integer getTotalFreqCount() {
        return totalFreqCount;
    }

    public Long getDailyFreqTime() {
        return dailyFreqTime;
    }

    /**
     * Uses the same fallback for the timestamp and returns it as a primitive long.
     */
    public long getDailyFreqTimeOrDefault(long defaultValue) {
        return dailyFreqTime != null ? dailyFreqTime : defaultValue;
    }

    public Long getAdId() {
        return adId;
    }

    public String getScopePackageName() {
        return scopePackageName;
    }

    public Integer getFreqScope() {
        return freqScope;
    }

    /**
     * An unset daily limit reads as defaultValue, so the caller decides what a missing limit
     * means; for example, a null dailyFreq with default 0 gives 0, while a dailyFreq of 3 gives 3.
     */
    public int getDailyFreqOrDefault(int defaultValue) {
        return dailyFreq != null ? dailyFreq : defaultValue;
    }

    public int getTotalFreqOrDefault(int defaultValue) {
        return totalFreq != null ? totalFreq : defaultValue;
    }

    public Integer getDailyFreq() {
        return dailyFreq;
    }

    public Integer getTotalFreq() {
        return totalFreq;
    }

    public void setTotalFreq(Integer totalFreq) {
        this.totalFreq = totalFreq;
    }

    public void setDailyFreqCount(Integer dailyFreqCount) {
        this.dailyFreqCount = dailyFreqCount;
    }

    public void setTotalFreqCount(Integer totalFreqCount) {
        this.totalFreqCount = totalFreqCount;
    }

    public void setDailyFreqTime(Long dailyFreqTime) {
        this.dailyFreqTime = dailyFreqTime;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setScopePackageName(String scopePackageName) {
        this.scopePackageName = scopePackageName;
    }

    /**
     * Stores the scope before refreshing so the resolver sees the new value, which also overwrites
     * any name set earlier by setScopePackageName.
     */
    public void setFreqScope(Integer freqScope) {
        this.freqScope = freqScope;
        refreshScopePackageName(); //计算 scopePackageName
    }

    /**
     * Also needed when freqScope is assigned directly through the public field, since that skips
     * setFreqScope.
     */
    public void refreshScopePackageName() {
        scopePackageName = ScopeResolver.resolveScope(freqScope);
    }

    public void setDailyFreq(Integer dailyFreq) {
        this.dailyFreq = dailyFreq;
    }

    @Override
    public String toString() {
        return "FreqControl{" +
                ", adId=" + adId +
                ", scopePackageName='" + scopePackageName + '\'' +
                ", freqScope=" + freqScope +
                ", dailyFreq=" + dailyFreq +
                ", totalFreq=" + totalFreq +
                ", dailyFreqCount=" + dailyFreqCount +
                ", totalFreqCount=" + totalFreqCount +
                ", dailyFreqTime=" + dailyFreqTime +
                '}';
    }
}
