package com.pridatra.reader.application.configuration.network.interceptor.response;

import com.wangjie.dal.request.core.interceptor.IOriginResponseInterceptor;
import com.wangjie.dal.request.core.request.XRequest;

/**
 * Hands a response body on to be parsed. Bodies come plain: the app holds no key or cipher to decrypt
 * them with.
 */
public class OriginResponseEncryptInterceptor implements IOriginResponseInterceptor {

    @Override
    public byte[] onOriginResponseIntercept(XRequest request, byte[] response) throws Throwable {
        return response;
    }
}
