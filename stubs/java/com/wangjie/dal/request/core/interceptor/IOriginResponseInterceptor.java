package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Stand-in for dal_request's origin-response interceptor (not served by any registry): turns the bytes
 * of a response body into the bytes that are parsed.
 */
public interface IOriginResponseInterceptor {
    byte[] onOriginResponseIntercept(XRequest request, byte[] response) throws Throwable;
}
