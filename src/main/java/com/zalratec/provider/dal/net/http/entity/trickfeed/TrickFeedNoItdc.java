package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 10 (audio book without an introduction).
 */
public class TrickFeedNoItdc extends TrickFeedItem {
    private String title;
    private String author;
    private String anchor;
    private String cateName;
    private String img;
    private String link;
    private String statistics;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAnchor() {
        return anchor;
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

    public String getStatistics() {
        return statistics;
    }
}
