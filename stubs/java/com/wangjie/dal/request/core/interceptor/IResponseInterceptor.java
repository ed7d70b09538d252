// Stand-in for dal_request's response interceptor (com.wangjie.dal.request, not served by any registry); written from this project's callers.
package com.wangjie.dal.request.core.interceptor;

import com.wangjie.dal.request.core.request.XRequest;

/**
 * Sees each parsed
 * response before the observer does.
 */
public interface IResponseInterceptor {
    void onResponseIntercept(XRequest request, Object response) throws Throwable;
}
