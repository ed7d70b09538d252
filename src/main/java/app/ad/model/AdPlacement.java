/*
 * Describes one ad placement by bundling its identifiers, key and signature, timestamps, source
 * package, the nested Advertisement, app info, monitors and frequency-control settings. The
 * frequency scope and scopePackageName are linked: setFreqScope and refreshScopePackageName both
 * derive the package name from the scope through ScopeResolver, while setScopePackageName stores a
 * value as given. getRequiredAdvertisement lets callers insist that the Advertisement is present
 * instead of checking for null themselves. The string constants name each stored value.
 */
package app.ad.model;

import ad.exception.AdException;
import ad.sdk.core.module.data.db.helper.ScopeResolver;
import java.io.Serializable;
import java.util.List;

public class AdPlacement implements Serializable {

    public static final String AD_PLACEMENT_KEY = "ad_placement";
    public static final String PLACEMENT_ID_KEY = "placement_id";
    public static final String AD_SIGN_KEY = "ad_sign";
    public static final String AD_KEY_KEY = "ad_key";
    public static final String TIME_STAMP_KEY = "time_stamp";
    public static final String AD_ID_KEY = "adid";
    public static final String P_TIME_KEY = "p_time";
    public static final String SCOPE_PACKAGE_NAME_KEY = "scope_package_name";
    public static final String FREQ_SCOPE_KEY = "freq_scope";
    public static final String APP_ICON_SWITCH_KEY = "app_icon_switch";
    public static final String FROM_PACKAGE_NAME_KEY = "from_package_name";

    public Long placementId;
    public Long pTime;

    public String fromPackageName;

    public AppInfo appInfo; //应用信息
    public List<Monitor> monitors; //广告监控地址
    public String adKey;
    public String adSign;
    public Advertisement advertisement;//广告信息
    public FreqControl freqControl; //频次控制

    public Long adId;
    public Integer tag;

    public Integer freqScope;
    public String scopePackageName;

    public Long timeStamp;

    /**
     * Leaves every field null, including advertisement, so getRequiredAdvertisement throws until
     * one is supplied.
     */
    public AdPlacement() {

    }
    
    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setFromPackageName(String fromPackageName) {
        this.fromPackageName = fromPackageName;
    }

    public String getFromPackageName() {
        return fromPackageName;
    }

    public void setPTime(Long pTime) {
        this.pTime = pTime;
    }

    public void setPlacementId(Long placementId) {
        this.placementId = placementId;
    }

    public Long getPlacementId() {
        return placementId;
    }

    /**
     * Sets only advertisement, so placementId, freqScope and the rest stay null.
     */
    public AdPlacement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setFreqControl(FreqControl freqControl) {
        this.freqControl = freqControl;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAdSign() {
        return adSign;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdSign(String adSign) {
        this.adSign = adSign;
    }

    public FreqControl getFreqControl() {
        return freqControl;
    }

    /**
     * Lists most fields, but appInfo, adSign and tag are not included.
     */
    @Override
    public String toString() {
        return "AdPlacement{" +
                ", placementId=" + placementId +
                ", fromPackageName='" + fromPackageName + '\'' +
                ", adId=" + adId +
                ", freqScope=" + freqScope +
                ", scopePackageName='" + scopePackageName + '\'' +
                ", timeStamp=" + timeStamp +
                ", pTime=" + pTime +
                ", monitors=" + monitors +
                ", advertisement=" + advertisement +
                ", freqControl=" + freqControl +
                ", adkey=" + adKey +
                '}';
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<Monitor> getMonitors() {
        return monitors;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    /**
     * Order matters here. The scope is stored first and scopePackageName is then recomputed from
     * it, so this call replaces any value set earlier through setScopePackageName, and a later
     * setScopePackageName replaces the derived one.
     */
    public void setFreqScope(Integer freqScope) {
        this.freqScope = freqScope;
        scopePackageName = ScopeResolver.resolveScope(freqScope); //计算 scopePackageName
    }

    public Integer getFreqScope() {
        return freqScope;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Long getPTime() {
        return pTime;
    }

    /**
     * Stores the name as given, without checking it against freqScope.
     */
    public void setScopePackageName(String scopePackageName) {
        this.scopePackageName = scopePackageName;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Recomputes scopePackageName from the current freqScope, which is needed after freqScope is
     * assigned through the public field because that skips setFreqScope.
     */
    public void refreshScopePackageName() {
        scopePackageName = ScopeResolver.resolveScope(freqScope);
    }

    /**
     * Returns the same object as getAdvertisement but throws AdException with the message
     * "advertisement is null" when none is set.
     */
    public Advertisement getRequiredAdvertisement() {
        Advertisement item = advertisement;
        if (item == null) {
            throw new AdException("advertisement is null");
        }

        return item;
    }

    public String getScopePackageName() {
        return scopePackageName;
    }

    public void setMonitors(List<Monitor> monitors) {
        this.monitors = monitors;
    }
}
