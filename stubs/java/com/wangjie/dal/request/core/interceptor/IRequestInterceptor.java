package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Stand-in for dal_request's request interceptor (not served by any registry): runs on a request before
 * it is sent.
 */
public interface IRequestInterceptor {
    void onRequestIntercept(XRequest request) throws Throwable;
}
