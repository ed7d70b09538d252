/*
 * Stores one reporting monitor, made up of the view and click URLs for a placement and ad, a uuid
 * and a count. The no-arg constructor gives each instance a random uuid from CursorReader, which
 * setUuid can replace. The count starts at zero and changes only through setCount.
 */
package app.ad.model;

import app.db.cursor.CursorReader;
import java.io.Serializable;

/**
 * 汇报监控
 */
public class Monitor implements Serializable {

    public static final String MONITOR_KEY = "monitor";
    public static final String UUID_KEY = "uuid";
    public static final String PLACEMENT_ID_KEY = "placement_id";
    public static final String AD_ID_KEY = "ad_id";
    public static final String VIEW_URL_KEY = "view_url";
    public static final String CLICK_URL_KEY = "click_url";

    public String uuid;
    public Long placementId;
    public String viewUrl;
    public Long adId;
    public String clickUrl;
    /**
     * A primitive int, so an unset count reads as 0 rather than null; toString does not include
     * it.
     */
    public int count;

    public Monitor() {
        uuid = CursorReader.randomUuid();
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getPlacementId() {
        return placementId;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "Monitor{" +
                "uuid=" + uuid +
                ", placementId=" + placementId +
                ", viewUrl='" + viewUrl + '\'' +
                ", adId='" + adId + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                '}';
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public Long getAdId() {
        return adId;
    }

    public int getCount() {
        return count;
    }

    public void setPlacementId(Long placementId) {
        this.placementId = placementId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
