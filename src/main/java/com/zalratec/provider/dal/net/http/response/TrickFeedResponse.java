package com.zalratec.provider.dal.net.http.response;

import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;

import java.util.List;

/**
 * A home feed: its feeds, the picture of the exit screen, and when it was made (epoch seconds).
 */
public class TrickFeedResponse extends BaseHttpResponse {
    private long time;
    private String imgUrl;
    private List<TrickFeed> trickFeeds;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<TrickFeed> getTrickFeeds() {
        return trickFeeds;
    }
}
