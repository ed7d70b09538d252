package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 3 (recommended text).
 */
public class TrickFeedRecommendText extends TrickFeedItem {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
