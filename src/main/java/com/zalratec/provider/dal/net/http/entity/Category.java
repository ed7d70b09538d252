package com.zalratec.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * A category of topics or periodical parts.
 */
public class Category implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
