package com.wangjie.dal.request.core.request;

/**
 * Stand-in for dal_request's XRequestCreator (not served by any registry): makes a request for a URL.
 */
public class XRequestCreator {
    public XRequest createRequest(String url) {
        return new XRequest(url);
    }
}
