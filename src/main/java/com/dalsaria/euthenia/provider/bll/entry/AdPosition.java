/*
 * Ad slots, each with a numeric id. convertToAdPositionType maps an id back to its slot and
 * returns UNKNOWN (-1) when no slot matches.
 */
package com.dalsaria.euthenia.provider.bll.entry;

import android.support.annotation.NonNull;

public enum AdPosition {
    /**
     * 开屏广告
     **/
    SPLASH(1),
    /**
     * 屏保广告
     **/
    SCREEN_SAVER(2),
    /**
     * 视频前广告
     **/
    VIDEO_PRE(3),

    /**
     * 视频暂停广告
     **/
    VIDEO_PAUSE(4),

    /**
     * 视频浮窗广告
     **/
    VIDEO_FLOAT(5),
    /**
     * 离开广告
     **/
    AD_EXIT(6),


    UNKNOWN(-1);

    /**
     * Public and mutable, and each constant exists once per process, so setId changes the id that
     * every later lookup sees.
     */
    public int id;

    AdPosition(int id) {
        this.id = id;
    }

    @NonNull
    public static AdPosition convertToAdPositionType(int id) {
        for (AdPosition t : values()) {
            if (t.getId() == id) {
                return t;
            }
        }
        return UNKNOWN;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
