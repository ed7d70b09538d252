package com.zalratec.provider.dal.net.http.response;

/**
 * An article's read count, after this read.
 */
public class ArticleQuantityResponse extends BaseHttpResponse {
    private String view;

    public String getView() {
        return view;
    }
}
