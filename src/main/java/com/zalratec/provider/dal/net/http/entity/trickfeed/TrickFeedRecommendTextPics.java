package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 4 (recommended text with picture).
 */
public class TrickFeedRecommendTextPics extends TrickFeedItem {
    private String name;
    private String desc;
    private String img;
    private String link;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
