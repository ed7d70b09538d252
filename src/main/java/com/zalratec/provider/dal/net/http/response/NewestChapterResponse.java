package com.zalratec.provider.dal.net.http.response;

import java.util.List;

/**
 * The newest part of each book asked for, in the order asked.
 */
public class NewestChapterResponse extends BaseHttpResponse {
    private List<String> detail;

    public List<String> getDetail() {
        return detail;
    }
}
