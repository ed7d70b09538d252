package com.zalratec.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * An article of a topic list; link is the app URI that opens it.
 */
public class Essay implements Serializable {
    private String name;
    private String author;
    private String link;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getLink() {
        return link;
    }
}
