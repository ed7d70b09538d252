package com.zalratec.provider.dal.db.model;

import java.io.Serializable;

/**
 * A subscribed book. Two subscriptions are the same when their ids are.
 */
public class Subscribe implements Serializable {
    String id;
    String icon;
    String name;
    String state;
    String type;
    String link;
    String generalPart;
    Long lastReadTime;
    Boolean hasUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGeneralPart() {
        return generalPart;
    }

    public void setGeneralPart(String generalPart) {
        this.generalPart = generalPart;
    }

    /** 0 when never read. */
    public Long getLastReadTime() {
        return lastReadTime != null ? lastReadTime : 0L;
    }

    public void setLastReadTime(Long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public boolean getHasUpdate(boolean def) {
        return hasUpdate != null ? hasUpdate : def;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Subscribe && (id == null ? ((Subscribe) o).id == null : id.equals(((Subscribe) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
