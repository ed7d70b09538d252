/*
 * Defines per-user preference keys for video definition on Wi-Fi and mobile playback, the playback
 * definition mode and downloads. Each key string equals its constant name.
 */
package com.zalratec.provider.dal.prefs;

/**
 * 此处为保存不同user下的信息的常量
 */
public final class UserPreferenceConstants {

    private UserPreferenceConstants() {
    }

    /**
     * 清晰度设置, 用户选择
     */
    public static final String VIDEO_PLAY_WIFI_DEFINITION = "VIDEO_PLAY_WIFI_DEFINITION";

    public static final String VIDEO_PLAY_DEFINITION_MODE = "VIDEO_PLAY_DEFINITION_MODE";

    public static final String DOWNLOAD_DEFINITION = "DOWNLOAD_DEFINITION";

    public static final String VIDEO_PLAY_MOBILE_DEFINITION = "VIDEO_PLAY_MOBILE_DEFINITION";


}
