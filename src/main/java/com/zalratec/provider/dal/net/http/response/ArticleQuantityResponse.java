package com.zalratec.provider.dal.net.http.response;

/**
 * An article's read count, after this read, and its like count.
 */
public class ArticleQuantityResponse extends BaseHttpResponse {
    private String view;
    private String like;

    public String getView() {
        return view;
    }

    public String getLike() {
        return like;
    }
}
