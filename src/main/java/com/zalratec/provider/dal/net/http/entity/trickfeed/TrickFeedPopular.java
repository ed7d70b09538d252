package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 6 (popular category).
 */
public class TrickFeedPopular extends TrickFeedItem {
    private int innerType;
    private String cateName;
    private String img;
    private String link;

    public int getInnerType() {
        return innerType;
    }

    public String getCateName() {
        return cateName;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
