/*
 * Holds one row of the ImpressionApp table: an auto-assigned index key plus a package name, an
 * impression id and two counters, with annotations naming the snake_case columns. The id and count
 * getters turn a null field into 0, while getIndex passes null through, which is what both
 * constructors leave in index.
 */
package com.zalratec.provider.dal.db.model;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

@Table
public class ImpressionApp implements Serializable {
    @Column(primaryKey = true, autoincrement = true, unique = true)
    Integer index;

    @Column(name = "package_name")
    String packageName;

    @Column(name = "impression_id")
    Integer impressionId;

    @Column(name = "impression_count")
    Integer impressionCount;

    @Column(name = "participation_count")
    Long participationCount;

    public ImpressionApp() {
    }

    public ImpressionApp(String packageName, Integer impressionId, Integer impressionCount, Long participationCount) {
        this.packageName = packageName;
        this.impressionId = impressionId;
        this.impressionCount = impressionCount;
        this.participationCount = participationCount;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Unboxes with a 0 default, so a row whose impression_id is SQL NULL reads as 0 here; the two
     * count getters below follow the same pattern.
     */
    public int getImpressionId() {
        return impressionId == null ? 0 : impressionId;
    }

    public void setImpressionId(Integer impressionId) {
        this.impressionId = impressionId;
    }

    public int getImpressionCount() {
        return impressionCount == null ? 0 : impressionCount;
    }

    public void setImpressionCount(Integer impressionCount) {
        this.impressionCount = impressionCount;
    }

    public long getParticipationCount() {
        return participationCount == null ? 0L : participationCount;
    }

    public void setParticipationCount(Long participationCount) {
        this.participationCount = participationCount;
    }
}
