package com.zalratec.provider.dal.db.model;

/**
 * The last response of an API (by its URL), kept to show before the network answers.
 */
public class ResponseRashCache {
    String api;
    String content;

    public ResponseRashCache() {
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
