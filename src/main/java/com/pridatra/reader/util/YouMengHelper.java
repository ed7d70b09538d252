/*
 * Event names for Umeng analytics plus one reporting method, onEvent. It logs each name, sends it
 * through MobclickAgent and, for any name containing the background prefix, also sends the shared
 * background event. Callers pass one of the string constants below or any other string. Empty or
 * null names are logged but not reported.
 */
package com.pridatra.reader.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalsaria.xlog.XLog;
import com.umeng.analytics.MobclickAgent;

public class YouMengHelper {

    /**
     * Each constant's value is the literal event string sent to MobclickAgent, so changing a value
     * changes the statistic it is counted under.
     */
    public static final String CLICK_TOTAL = "click_total";

    public static final String CLICK_ALL = "click_all";
    public static final String CLICK_CHAODA = "click_chaoda";
    public static final String CLICK_DA = "click_da";
    public static final String CLICK_ZHONG = "click_zhong";
    public static final String CLICK_BIAOZHUN = "click_biaozhun";

    public static final String CLICK_PAUSE = "click_pause";
    public static final String CLICK_PLAY = "click_play";
    public static final String CLICK_RETRY = "click_retry";

    public static final String CLICK_BEFORE = "click_before";
    public static final String CLICK_AFTER = "click_after";
    public static final String CLICK_HUANYIPI = "click_huanyipi";

    public static final String CLICK_TWO = "click_two";

    public static final String CLICK_OVERSTRIKING = "click_overstriking";

    public static final String CLICK_LIST = "click_list";
    public static final String CLICK_REBO = "click_rebo";

    public static final String MY_TOTAL = "my_total";
    public static final String GUSHIDAQUAN = "gushidaquan";
    public static final String YOUSHENGYUEDU = "youshengyuedu";
    public static final String WODEDINGYUE = "wodedingyue";

    public static final String CLICK_SETTINGS = "click_settings";
    public static final String CLICK_DEFAULTSETTING = "click_defaultsetting";

    /**
     * Every numbered background name contains CLICK_BACKGROUND, so onEvent reports each of them
     * twice: once under its own name and once under click_background.
     */
    public static final String CLICK_BACKGROUND = "click_background";
    public static final String CLICK_BACKGROUND1 = "click_background1";
    public static final String CLICK_BACKGROUND2 = "click_background2";
    public static final String CLICK_BACKGROUND3 = "click_background3";
    public static final String CLICK_BACKGROUND4 = "click_background4";
    public static final String CLICK_BACKGROUND5 = "click_background5";
    public static final String CLICK_BACKGROUND6 = "click_background6";

    public static final String CLICK_JOKE = "click_joke";
    public static final String CLICK_CHOICE = "click_choice";
    public static final String CLICK_SUBSCRIBE = "click_subscribe";

    public static final String JOKE_TOTAL = "joke_total";
    public static final String JOKE_BEFORE = "joke_before";
    public static final String JOKE_AFTER = "joke_after";

    public static final String KANKAN_TOTAL = "kankan_total";
    public static final String KANKAN_SUCCESS = "kankan_success";

    public static final String TOTAL_READ = "total_read";
    public static final String TOTAL_SUCCESS = "total_success";

    public static final String PLAY_TOTAL = "play_total";
    public static final String PLAY_SUCCESS = "play_success";

    public static final String REBO_TOTAL = "rebo_total";

    /**
     * Unlike the constants above, these are mutable static strings shared across the process, and
     * onEvent does not read them.
     */
    public static String LATEST_MESSAGE_READ = "";
    public static String LATEST_MESSAGE_READED = "";

    public static String VIDEO_PLAYNUM;
    public static String VIDEO_PLAYSUCNUM;

    public static String BOOK_CLICKNUM;

    /**
     * The message is logged before the empty check, so a null or empty msg still appears in the
     * log but produces no analytics event.
     */
    public static void onEvent(Context context, String msg) {
        XLog.d("xcc", "MobclickAgent msg:" + msg);
        if (!TextUtils.isEmpty(msg)) {
            MobclickAgent.onEvent(context, msg);
            // This is a substring match, not equality: for example, click_background3 sends
            // click_background3 and then click_background, and click_background itself also
            // matches and is sent twice.
            if (msg.contains(CLICK_BACKGROUND)) {
                MobclickAgent.onEvent(context, CLICK_BACKGROUND);
            }
        }
    }
}
