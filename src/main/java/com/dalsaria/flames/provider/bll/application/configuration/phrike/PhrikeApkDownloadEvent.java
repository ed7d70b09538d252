/*
 * Carries one download notification: a type string taken from the EVENT_TYPE_ constants, an
 * optional message and the DownloadEntry it concerns. PhrikeApkEventListener posts instances on
 * RxBus2 for subscribers to read.
 */
package com.dalsaria.flames.provider.bll.application.configuration.phrike;

import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.io.Serializable;

/**
 * 用来监听下载状态的data
 */
public class PhrikeApkDownloadEvent implements Serializable{

    public static final String EVENT_TYPE_START = "event_type_start";
    public static final String EVENT_TYPE_TRACE = "event_type_trace";
    public static final String EVENT_TYPE_COMPLETE = "event_type_complete";
    public static final String EVENT_TYPE_ERROR = "event_type_error";
    public static final String EVENT_TYPE_UPDATE = "event_type_update";

    /**
     * The only field without a setter, so an event's kind cannot change after construction.
     */
    private final String type;
    private String message;

    private DownloadEntry downloadEntry;


    /**
     * Leaves message null; use the three-argument constructor when text must travel with the
     * event.
     */
    public PhrikeApkDownloadEvent(String type, DownloadEntry downloadEntry) {
        this.type = type;
        this.downloadEntry = downloadEntry;
    }

    public PhrikeApkDownloadEvent(String type, String msg, DownloadEntry downloadEntry) {
        this.type = type;
        this.message = msg;
        this.downloadEntry = downloadEntry;
    }

    public DownloadEntry getApkEntity() {
        return downloadEntry;
    }

    public void setApkEntity(DownloadEntry downloadEntry) {
        this.downloadEntry = downloadEntry;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
