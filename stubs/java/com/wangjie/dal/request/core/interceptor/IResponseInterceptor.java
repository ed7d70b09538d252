package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Stand-in for dal_request's response interceptor (not served by any registry): sees each parsed
 * response before the observer does.
 */
public interface IResponseInterceptor {
    void onResponseIntercept(XRequest request, Object response) throws Throwable;
}
