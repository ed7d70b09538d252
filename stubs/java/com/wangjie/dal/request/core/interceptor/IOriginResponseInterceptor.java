// Stand-in for dal_request's origin-response interceptor (com.wangjie.dal.request, not served by any registry); written from this project's callers.
package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Turns the bytes
 * of a response body into the bytes that are parsed.
 */
public interface IOriginResponseInterceptor {
    byte[] onOriginResponseIntercept(XRequest request, byte[] response) throws Throwable;
}
