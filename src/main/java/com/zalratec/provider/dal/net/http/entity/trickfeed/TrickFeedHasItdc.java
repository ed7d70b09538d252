package com.zalratec.provider.dal.net.http.entity.trickfeed;

/**
 * An item of a feed of type 7 (audio book with an introduction).
 */
public class TrickFeedHasItdc extends TrickFeedItem {
    private String title;
    private String author;
    private String anchor;
    private String cateName;
    private String content;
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

    public String getContent() {
        return content;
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
