package com.pridatra.reader.util;

/**
 * The app's distribution channel, from the manifest's meta-data CHANNEL.
 */
public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "dalsaria";
    private static final String XIAOMI_CHANNEL = "xiaomi";

    /**
     * Never null: the default channel when the manifest gives none.
     */
    public static String getChannel() {
        String channel = AndroidUtil.getMetaValue("CHANNEL");
        return channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel;
    }

    public static boolean isXiaoMiChannel() {
        return XIAOMI_CHANNEL.equals(getChannel());
    }
}
