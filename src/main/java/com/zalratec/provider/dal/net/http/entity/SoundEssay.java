package com.zalratec.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * An audio book of a list; link is the app URI that opens it.
 */
public class SoundEssay implements Serializable {
    private String title;
    private String author;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
