package com.pridatra.reader.application.configuration.network.interceptor.request;

import com.wangjie.dal.request.core.interceptor.IRequestInterceptor;
import com.wangjie.dal.request.core.request.XRequest;

import java.util.TreeMap;

/**
 * Runs after every other request interceptor and hands the request's parameters on as the parameters
 * that are sent. They go plain: the app holds no key or cipher to sign or encrypt them with.
 */
public class RequestSignAndEncryptInterceptor implements IRequestInterceptor {

    @Override
    public void onRequestIntercept(XRequest request) throws Throwable {
        request.setSubmitParameters(new TreeMap<>(request.getParameters()));
    }
}
