package com.zalratec.provider.dal.db.model;

import java.io.Serializable;

/**
 * One chapter of a book: a chapter item of the detail response, and a row of the ChapterItem table
 * that keeps where its playing stopped.
 */
public class ChapterItem implements Serializable {
    String id;
    String subname;
    String mp3;
    Integer lastTime;
    Boolean isPlaying = false;
    Boolean isUpdate = false;

    public String getId() {
        return id;
    }

    public String getSubname() {
        return subname;
    }

    public String getMp3() {
        return mp3;
    }

    public int getLastTime(long def) {
        return lastTime != null ? lastTime : (int) def;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
