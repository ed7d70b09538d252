/*
 * Holds a monitor entry waiting to be sent again, with its placement id, retry count and package
 * name, identified by a uuid. Identity rests on that uuid alone, because equals and hashCode
 * ignore every other field. As a result, two entries with the same uuid count as one in hash-based
 * collections even when their retry counts differ.
 */
package app.ad.model;

import app.db.cursor.CursorReader;
import java.io.Serializable;

public class MonitorCache implements Serializable {

    public static final String MONITOR_CACHE_KEY = "monitor_cache";
    public static final String UUID_KEY = "uuid";
    public static final String MONITOR_KEY = "monitor";
    public static final String PLACEMENT_ID_KEY = "placement_id";
    public static final String RETRY_COUNT_KEY = "retry_count";
    public static final String PACKAGE_NAME_KEY = "package_name";

    public String uuid;
    public String monitor;
    public Long placementId;
    public Integer retryCount; //重试次数
    public String packageName;

    public MonitorCache() {
        uuid = CursorReader.randomUuid();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * A null retryCount yields defaultValue, so getRetryCountOrDefault(0) gives 0 for an entry
     * whose count was never set.
     */
    public int getRetryCountOrDefault(int defaultValue) {
        return retryCount != null ? retryCount : defaultValue;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Long getPlacementId() {
        return placementId;
    }

    public Integer getRetryCount() {
        return retryCount;
    }


    public String getUuid() {
        return uuid;
    }


    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public void setPlacementId(Long placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "MonitorCache{" +
                "uuid=" + uuid +
                ", monitor='" + monitor + '\'' +
                ", placementId=" + placementId +
                ", retryCount=" + retryCount +
                ", packageName='" +  packageName + '\'' +
                '}';
    }

    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses exact class comparison rather than instanceof, so an instance of a subclass never
        // equals a MonitorCache.
        if (obj == null || MonitorCache.class != obj.getClass()) {
            return false;
        }

        MonitorCache another = (MonitorCache) obj;
        if (uuid != null) {
            return uuid.equals(another.uuid);
        }

        // Two entries whose uuids are both null are treated as equal.
        return another.uuid == null;
    }

    @Override
    public int hashCode() {
        // A null uuid hashes to 0, which matches equals treating two null uuids as equal.
        return uuid != null ? uuid.hashCode() : 0;
    }


}
