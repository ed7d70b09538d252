/*
 * Reads the app's distribution channel through Walle and, when one is found, starts Umeng
 * analytics configured with the given app key and that channel.
 */
package com.pridatra.reader.util;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;

public class ChannelUtils {

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    /**
     * @descript 设置友盟及友盟渠道
     */
    public static void setUmengApkAndChannel(Context ctx,String appkey) {
        String umengchannel = getChannel(ctx);
        // When no channel can be read, Umeng analytics is not started at all.
        if (umengchannel != null) {
            MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(ctx, appkey, umengchannel);
            MobclickAgent.startWithConfigure(config);
        }
    }

    public static String getChannel(Context ctx) {
        return WalleChannelReader.getChannel(ctx);
    }
}
