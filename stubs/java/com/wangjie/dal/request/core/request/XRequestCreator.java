// Stand-in for dal_request's XRequestCreator (com.wangjie.dal.request, not served by any registry); written from this project's callers.
package com.wangjie.dal.request.core.request;

/**
 * Makes a request for a URL.
 */
public class XRequestCreator {
    public XRequest createRequest(String url) {
        return new XRequest(url);
    }
}
