package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 5 (recommended picture).
 */
public class TrickFeedRecommendPicture extends TrickFeedItem {
    private String name;
    private String img;
    private String link;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
