// Stand-in for dal_request's request interceptor (com.wangjie.dal.request, not served by any registry); written from this project's callers.
package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Runs on a request before
 * it is sent.
 */
public interface IRequestInterceptor {
    void onRequestIntercept(XRequest request) throws Throwable;
}
